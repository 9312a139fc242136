package i

import android.app.Activity
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener

/**
 * One interstitial placement of the caching screen (InterCachingActivity): its placement and the
 * scenario it shows under. [load] caches (loads) its ad; the listener hears whether it loaded.
 */
abstract class InterstitialPlacement(val placementId: String, val scenario: String) {
    fun load(activity: Activity, listener: ATInterstitialAutoLoadListener) {
        ATInterstitialAutoAd.entryAdScenario(placementId, scenario)
        ATInterstitialAutoAd.init(activity, arrayOf(placementId), listener)
    }
}
