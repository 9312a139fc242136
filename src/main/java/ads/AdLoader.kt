package ads

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

/** Shows the interstitial of a placement when one is loaded; otherwise nothing is shown. */
class AdLoader {
    fun show(activity: Activity, placementId: String) {
        if (!ATInterstitialAutoAd.isAdReady(placementId)) return
        ATInterstitialAutoAd.show(activity, placementId, object : ATInterstitialAutoEventListener() {
            override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {}
            override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {}
            override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {}
            override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {}
            override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {}
            override fun onInterstitialAdVideoError(adError: AdError?) {}
        })
    }
}
