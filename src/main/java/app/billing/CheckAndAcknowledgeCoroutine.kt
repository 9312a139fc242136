package app.billing

import android.util.Log
import com.google.gson.Gson
import downloader.tk.TTApp
import prefs.PrefsUtil
import billing.BillingState

class CheckAndAcknowledgeCoroutine(
    private val manager: BillingManager,
    private val onComplete: ((isSuccess: Boolean) -> Unit)?
) {

    suspend fun run() {
        if (!manager.billingClient.b()) {
            return
        }
        Log.i("t2_downloader", "-- pay start check")
        val inappRes = manager.queryPurchases("inapp")
        val inapp = Gson().toJson(inappRes)
        Log.i("t2_downloader", "-- pay inapp checkAndAcknowledge, size: ${inappRes.b.size} , body: $inapp")
        if (inappRes.a.a == 0) {
            BillingState.state = -1
            PrefsUtil.getPrefs(TTApp.getTTApp()).edit().putBoolean("tk_life_time", false).apply()
            inappRes.b.forEach {
                if (it.c.optBoolean("acknowledged", true)) {
                    BillingManager.handlePurchases(it)
                } else {
                    manager.acknowledgePurchase(it)
                }
            }
        }

        val subsRes = manager.queryPurchases("subs")
        val subs = Gson().toJson(subsRes)
        Log.i("t2_downloader", "-- pay subs checkAndAcknowledge size: ${subsRes.b.size} , body: $subs")
        if (subsRes.a.a == 0) {
            BillingState.state = -1
            PrefsUtil.putBoolean("tk_vip_year", false)
            BillingState.state = -1
            PrefsUtil.putBoolean("tk_vip_month", false)
            subsRes.b.forEach {
                if (it.c.optBoolean("acknowledged", true)) {
                    BillingManager.handlePurchases(it)
                } else {
                    manager.acknowledgePurchase(it)
                }
            }
        }
        onComplete?.invoke(true)
    }
}
