package app.ads

import android.content.Intent
import downloader.tk.TTApp
import downloader.tk.ad.topon.SplashAdShowActivity

/** Loads the splash ad and shows it full screen; the callback runs when it closes or fails. */
class SplashAdManager {
    /** The splash ad being shown, for SplashAdShowActivity. */
    var current: SplashAdUI? = null
    var showActivity: SplashAdShowActivity? = null

    fun loadSplashAd(onDone: () -> Unit) {
        val ui = SplashAdUI({ loaded ->
            current = loaded
            TTApp.getContext().startActivity(
                Intent(TTApp.getContext(), SplashAdShowActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }, {
            current = null
            showActivity?.finish()
            showActivity = null
            onDone()
        })
        ui.splashAd.loadAd()
    }

    companion object {
        @JvmStatic
        val instance: SplashAdManager by lazy { SplashAdManager() }
    }
}
