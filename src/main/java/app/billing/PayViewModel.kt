/*
 * Holds the state of the purchase screen: product details for the three plans, the chosen plan and
 * LiveData for prices, VIP flags and loading. On creation it fills the price labels from prices
 * cached in preferences, so they can show before billing answers. It then sets the VIP flags and
 * the starting plan from PrefsUtil, and last starts the billing connection. Loaders fill the
 * ProductDetails fields later, and then selectPlan maps plan 0, 1 or 2 to the monthly, yearly or
 * lifetime product. queryPurchases clears lifetimeAvailable once the lifetime product is owned.
 */
package app.billing

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import bindings.SetupCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import prefs.PrefsUtil

class `PayViewModel`(val app: Application) : AndroidViewModel(app) {

    var lifetimePurchase: ProductDetails? = null
    var monthlyPurchase: ProductDetails? = null
    var yearlyPurchase: ProductDetails? = null
    /**
     * Set only through selectPlan, so it stays null until the matching ProductDetails have been
     * stored and selectPlan runs.
     */
    var selectedPurchase: ProductDetails? = null
    var purchases: List<Any>? = null

    val monthlyVipFlag = MutableLiveData(false)
    val yearlyVipFlag = MutableLiveData(false)
    /**
     * Plan index: 0 monthly, 1 yearly (the default), 2 lifetime; -1 is set when both subscriptions
     * are already held.
     */
    val selectedPlan = MutableLiveData(1)
    val monthlyPriceLabel = MutableLiveData<String>()
    val yearlyPriceLabel = MutableLiveData<String>()
    val lifetimePriceLabel = MutableLiveData<String>()
    val lifetimeAvailable = MutableLiveData(true)
    val loading = MutableLiveData(false)
    val purchaseCompleted = MutableLiveData<Boolean>()
    val monthlyPrice = MutableLiveData<String>()
    val yearlyPrice = MutableLiveData<String>()
    val lifetimePrice = MutableLiveData<String>()

    init {
        // ifEmpty turns a never-saved empty price into null, so that plan's labels stay unset
        // instead of showing an empty price.
        val lifetimePrice: String? =
            PrefsUtil.getString("vip_lifetime_price", "")?.ifEmpty { null }
        val yearlyPrice: String? =
            PrefsUtil.getString("vip_yearly_price", "")?.ifEmpty { null }
        val monthlyPrice: String? =
            PrefsUtil.getString("vip_monthly_price", "")?.ifEmpty { null }

        if (lifetimePrice != null) {
            lifetimePriceLabel.value = ("${app.getString(R.string.one_time)}")
            this.lifetimePrice.value = (lifetimePrice)
        }

        if (yearlyPrice != null) {
            // For example, a cached price of 4.99 gives "4.99/" followed by the year string.
            yearlyPriceLabel.value = ("$yearlyPrice/${app.getString(R.string.year)}")
            this.yearlyPrice.value = (yearlyPrice)
        }

        if (monthlyPrice != null) {
            monthlyPriceLabel.value = ("$monthlyPrice/${app.getString(R.string.month)}")
            this.monthlyPrice.value = (monthlyPrice)
        }

        // Monthly only gives plan 0, both subscriptions give -1, and yearly only leaves the
        // default 1.
        if (PrefsUtil.isVipMonthly()) {
            monthlyVipFlag.value = true
            if (PrefsUtil.isVipYearly()) {
                selectedPlan.value = (-1)
            } else {
                selectedPlan.value = (0)
            }
        }

        if (PrefsUtil.isVipYearly()) {
            yearlyVipFlag.value = true
        }

        // Runs after all LiveData are seeded, so callbacks from the connection see the cached
        // values.
        connectBilling()
    }

    suspend fun queryPurchases() {
        // Only in-app (one-time) products are queried, so subscriptions never reach this loop.
        val result = BillingManager.instance().queryPurchases(BillingClient.ProductType.INAPP)
        // A response code of 0 means OK; for any other code the list is ignored and nothing
        // changes.
        if (result.billingResult.responseCode == 0) {
            for (p in result.purchasesList) {
                Log.i("t2_downloader", "-- pay purchases: ${Gson().toJson(p)}")
                val state = p.purchaseState
                val purchased = state == Purchase.PurchaseState.PURCHASED

                if (purchased) {
                    p.products.forEach {
                        if (it == "tk_life_time") {
                            // postValue, because this suspend function may resume off the main
                            // thread.
                            lifetimeAvailable.postValue(false)
                        }
                    }
                }
            }
        }
    }

    fun connectBilling() {
        // Marks the screen busy before the asynchronous connection starts.
        loading.value = true
        val manager = BillingManager.instance()
        manager.billingClient.startConnection(
            PurchaseSetupListener(
                manager,
                SetupCallback(this, 2)
            )
        )
    }


    /**
     * Returns early when the requested subscription is already active in preferences, leaving both
     * selectedPlan and selectedPurchase unchanged; a plan outside 0 to 2 updates selectedPlan but
     * not selectedPurchase.
     */
    fun selectPlan(plan: Int) {
        if (plan == 0) {
            if (PrefsUtil.getPrefs(TTApp.context).getBoolean("tk_vip_month", false)) {
                return
            }
        }
        if (plan == 1) {
            if (PrefsUtil.getPrefs(TTApp.context).getBoolean("tk_vip_year", false)) {
                return
            }
        }

        selectedPlan.value = plan
        when (plan) {
            0 -> {
                selectedPurchase = monthlyPurchase
            }

            1 -> {
                selectedPurchase = yearlyPurchase
            }

            2 -> {
                selectedPurchase = lifetimePurchase
            }

        }

    }


}
