package app.billing

import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.v_2
import downloader.tk.TTApp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefsUtil
import billing.BillingState

class BillingManager {

    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    val billingClient: d_2

    init {
        val purchasesUpdatedListener = androidx.core.app.g_2(this, 7)
        val context = TTApp.getTTApp()
        val pendingPurchasesParams = m_2(true, false)
        if (!pendingPurchasesParams.a) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        this.billingClient = d_2(pendingPurchasesParams, context, purchasesUpdatedListener)
    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        val params = a_2()
        params.t = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
        val billingResult: k_2 = withContext(Dispatchers.IO) {
            AcknowledgePurchaseCoroutine(this@BillingManager, params).run()
        }
        Log.i("t2_downloader", "-- pay acknowledgePurchase ${billingResult.a}")
        if (billingResult.a == 0) {
            handlePurchases(purchase)
        }
    }


    companion object {
        var instance: BillingManager? = null

        @JvmStatic
        fun handlePurchases(purchase: Purchase) {
            val state = purchase.c.optInt("purchaseState", 1)
            val isPurchased = state != 4
            if (isPurchased) {
                //grant entitlement to the user.
                purchase.d().forEach {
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
        }
    }

     suspend fun queryPurchases(type: String): v_2 {
         if (type == null) {
             throw IllegalArgumentException("Product type must be set")
         }
         val deferred = CompletableDeferred<v_2>()
         billingClient.m(type, androidx.appcompat.app.y_2(deferred, 16))
         return deferred.await()
     }
}
