package app.ads

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

/**
 * Shows an auto-loaded AnyThink interstitial when one is ready. Written minimally for the players'
 * calls (the app-ads work owns this class).
 */
object InterstitialManager {
    /**
     * Returns false at once when no ad is ready, so the caller closes by itself; otherwise shows the
     * ad and runs [onClose] when it closes.
     */
    @JvmStatic
    fun show(activity: Activity, placementId: String, force: Boolean, scenario: String, onClose: () -> Unit): Boolean {
        if (!ATInterstitialAutoAd.isAdReady(placementId)) return false
        ATInterstitialAutoAd.show(activity, placementId, object : ATInterstitialAutoEventListener() {
            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo) {}
            override fun onInterstitialAdShow(atAdInfo: ATAdInfo) {}
            override fun onInterstitialAdClose(atAdInfo: ATAdInfo) = onClose()
            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo) {}
            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo) {}
            override fun onInterstitialAdVideoError(adError: AdError) = onClose()
        })
        return true
    }
}
