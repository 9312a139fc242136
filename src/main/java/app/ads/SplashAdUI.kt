package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import downloader.tk.TTApp

/**
 * One splash ad and its listener: loaded, it is shown by SplashAdShowActivity; done (dismissed,
 * failed or timed out), onDone runs once.
 */
class SplashAdUI(private val onLoaded: (SplashAdUI) -> Unit, private val onDone: () -> Unit) {
    private var done = false

    val listener: ATSplashAdListener = object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            if (isTimeout) finish() else onLoaded(this@SplashAdUI)
        }
        override fun onAdLoadTimeout() = finish()
        override fun onNoAdError(adError: AdError) = finish()
        override fun onAdShow(atAdInfo: ATAdInfo) {}
        override fun onAdClick(atAdInfo: ATAdInfo) {}
        override fun onAdDismiss(atAdInfo: ATAdInfo, extraInfo: ATSplashAdExtraInfo?) = finish()
    }

    val splashAd: ATSplashAd by lazy { ATSplashAd(TTApp.application, "YOUR_SPLASH_PLACEMENT_ID", listener) }

    fun finish() {
        if (!done) {
            done = true
            onDone()
        }
    }
}
