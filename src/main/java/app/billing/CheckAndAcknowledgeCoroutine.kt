/*
 * Re-syncs stored entitlements from Play by querying in-app purchases, then subscriptions. For
 * each query that answers 0, it clears the matching flags, then re-grants every returned purchase.
 * Acknowledged purchases go straight to BillingManager.handlePurchases. Others pass through
 * manager.acknowledgePurchase, which grants only after Play answers OK. The class is itself a
 * suspend (CoroutineScope) -> Unit, so it can be passed as a launch body.
 */
package app.billing

import android.util.Log
import com.google.gson.Gson
import downloader.tk.TTApp
import kotlinx.coroutines.CoroutineScope
import prefs.PrefsUtil
import billing.BillingState

/** The entitlement sync (MainActivity.onResume) and the restore; launched as a coroutine body. */
class CheckAndAcknowledgeCoroutine(
    private val manager: BillingManager,
    private val onComplete: ((isSuccess: Boolean) -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Returns without calling onComplete when the client is not connected.
        if (!manager.billingClient.isReady) {
            return
        }
        Log.i("t2_downloader", "-- pay start check")
        val inappRes = manager.queryPurchases("inapp")
        val inapp = Gson().toJson(inappRes)
        Log.i("t2_downloader", "-- pay inapp checkAndAcknowledge, size: ${inappRes.purchasesList.size} , body: $inapp")
        if (inappRes.billingResult.responseCode == 0) {
            BillingState.state = -1
            // The flag is cleared before the loop, so a product no longer returned stays false
            // while a listed purchase sets it back.
            PrefsUtil.getPrefs(TTApp.getTTApp()).edit().putBoolean("tk_life_time", false).apply()
            inappRes.purchasesList.forEach {
                if (it.isAcknowledged) {
                    BillingManager.handlePurchases(it)
                } else {
                    manager.acknowledgePurchase(it)
                }
            }
        }

        val subsRes = manager.queryPurchases("subs")
        val subs = Gson().toJson(subsRes)
        Log.i("t2_downloader", "-- pay subs checkAndAcknowledge size: ${subsRes.purchasesList.size} , body: $subs")
        if (subsRes.billingResult.responseCode == 0) {
            BillingState.state = -1
            PrefsUtil.putBoolean("tk_vip_year", false)
            BillingState.state = -1
            PrefsUtil.putBoolean("tk_vip_month", false)
            subsRes.purchasesList.forEach {
                if (it.isAcknowledged) {
                    BillingManager.handlePurchases(it)
                } else {
                    manager.acknowledgePurchase(it)
                }
            }
        }
        // True is reported even when a query failed, because no response code is consulted here.
        onComplete?.invoke(true)
    }
}
