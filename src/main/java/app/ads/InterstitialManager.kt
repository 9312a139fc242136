package app.ads

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

/**
 * Shows an auto-loaded interstitial. Returns false when none is ready, so the caller goes on at once;
 * true when one shows, and onClose runs when it closes.
 */
object InterstitialManager {
    @JvmStatic
    fun showInterstitial(
        activity: Activity,
        placementId: String,
        showLoading: Boolean,
        scenario: String,
        onClose: (() -> Unit)?
    ): Boolean {
        if (!ATInterstitialAutoAd.isAdReady(placementId)) {
            return false
        }
        ATInterstitialAutoAd.entryAdScenario(placementId, scenario)
        ATInterstitialAutoAd.show(activity, placementId, object : ATInterstitialAutoEventListener() {
            private var closed = false
            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {}
            override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {}
            override fun onInterstitialAdClose(atAdInfo: ATAdInfo) {
                if (!closed) { closed = true; onClose?.invoke() }
            }
            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {}
            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {}
            override fun onInterstitialAdVideoError(adError: AdError) {
                if (!closed) { closed = true; onClose?.invoke() }
            }
        })
        return true
    }

    @JvmStatic
    fun show(activity: Activity, placementId: String, showLoading: Boolean, scenario: String, onClose: (() -> Unit)?) =
        showInterstitial(activity, placementId, showLoading, scenario, onClose)

    /** The compiled default-argument form: showLoading is false. */
    @JvmStatic
    fun showInterstitialWithDefaults(
        activity: Activity,
        placementId: String,
        scenario: String,
        onClose: (() -> Unit)?,
        defaultsMask: Int
    ) = showInterstitial(activity, placementId, false, scenario, onClose)
}
