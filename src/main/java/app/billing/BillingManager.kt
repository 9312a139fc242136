package app.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.queryPurchasesAsync
import downloader.tk.TTApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import pay.PurchaseSuccessEvent
import prefs.PrefsUtil
import billing.BillingState

class BillingManager {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    val billingClient: BillingClient

    /** The client under the name MainActivity uses. */
    val client: BillingClient get() = billingClient

    /**
     * Play's purchase results: on OK each purchase is granted (acknowledged first where needed),
     * a grant posts PurchaseSuccessEvent, and purchaseListener hears of it; any other code changes
     * nothing.
     */
    val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        Log.i("t2_downloader", "-- pay onPurchasesUpdated ${result.responseCode}")
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            scope.launch {
                var granted = false
                for (purchase in purchases) {
                    granted = (if (purchase.isAcknowledged) handlePurchases(purchase) else acknowledgePurchase(purchase)) || granted
                }
                if (granted) EventBus.getDefault().post(PurchaseSuccessEvent())
                purchaseListener?.onPurchasesUpdated(result, purchases)
            }
        }
    }

    init {
        val context = TTApp.getTTApp()
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        this.billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
            .enablePendingPurchases(pendingPurchasesParams).build()
    }

    /** Acknowledges, and grants only when Play answers OK. Returns whether it granted. */
    suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val billingResult: BillingResult = withContext(Dispatchers.IO) {
            AcknowledgePurchaseCoroutine(this@BillingManager, params).run()
        }
        Log.i("t2_downloader", "-- pay acknowledgePurchase ${billingResult.responseCode}")
        if (billingResult.responseCode == 0) {
            return handlePurchases(purchase)
        }
        return false
    }


    companion object {
        var instance: BillingManager? = null

        /** Told of every purchase update after the app has granted it; MainActivity clears it. */
        var purchaseListener: PurchasesUpdatedListener? = null

        /** The one manager, made on first use and again once MainActivity.onDestroy cancelled its scope. */
        @JvmStatic
        fun instance(): BillingManager =
            instance?.takeIf { it.scope.isActive } ?: BillingManager().also { instance = it }

        /** Grants the products of a purchased (not pending) purchase. Returns whether it did. */
        @JvmStatic
        fun handlePurchases(purchase: Purchase): Boolean {
            val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            if (isPurchased) {
                //grant entitlement to the user.
                purchase.products.forEach {
                    //grant the purchase to the user
                    Log.i("t2_downloader", "-- pay purchases PURCHASED, product is $it")
                    when (it) {
                        "tk_life_time" -> {
                            BillingState.state = -1
                            PrefsUtil.getPrefs(TTApp.getTTApp()).edit().putBoolean("tk_life_time", true).apply()
                        }
                        "tk_vip_year" -> {
                            BillingState.state = -1
                            PrefsUtil.getPrefs(TTApp.getTTApp()).edit().putBoolean("tk_vip_year", true).apply()
                        }
                        "tk_vip_month" -> {
                            BillingState.state = -1
                            PrefsUtil.getPrefs(TTApp.getTTApp()).edit().putBoolean("tk_vip_month", true).apply()
                        }
                    }
                }
            }
            return isPurchased
        }
    }

     suspend fun queryPurchases(type: String): PurchasesResult {
         return billingClient.queryPurchasesAsync(type)
     }
}
