package callback

import android.app.Activity
import android.util.Log
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentManager
import downloader.tk.TTApp

/**
 * Answers the consent-info update MainActivity requests: shows the consent form when one is
 * required, and records the time of a consent that lets ads be requested (cmp_time).
 */
class ConsentCallback {
    fun onConsentInfoUpdated(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            if (formError != null) {
                Log.w("t2_downloader", "consent form: ${formError.message}")
            }
            saveConsentTime(ConsentManager.get(activity))
        }
    }

    fun onConsentInfoUpdateFailed(error: FormError) {
        Log.w("t2_downloader", "consent info update failed: ${error.message}")
    }

    companion object {
        fun saveConsentTime(manager: ConsentManager) {
            if (manager.consentInformation.canRequestAds()) {
                TTApp.getContext().getSharedPreferences("tt2_setting", 0).edit()
                    .putLong("cmp_time", System.currentTimeMillis()).apply()
            }
        }
    }
}
