package consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import downloader.tk.TTApp

/**
 * The app's one handle on the UMP consent state. A consent given within the last seven days
 * (cmp_time in tt2_setting) counts as valid; otherwise UMP decides whether ads may be requested.
 */
class ConsentManager private constructor(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Lazy<Boolean> = lazy {
        val currentTimeMillis = System.currentTimeMillis()
        val prefs = TTApp.getContext().getSharedPreferences("tt2_setting", 0)
        // 604800000 ms is seven days.
        if (currentTimeMillis - prefs.getLong("cmp_time", 0) < 604800000) {
            true
        } else {
            consentInformation.canRequestAds()
        }
    }

    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        @JvmStatic
        fun get(context: Context): ConsentManager =
            instance ?: synchronized(this) {
                instance ?: ConsentManager(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun initGDPR(context: Context): ConsentManager = get(context)

        /** Shows the consent form when UMP says one is required. */
        @JvmStatic
        fun showForm(activity: Activity) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                callback.ConsentCallback.saveConsentTime(get(activity))
            }
        }
    }
}
