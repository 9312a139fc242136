package rc

import android.app.Activity

/** The ad state of one caching screen: whether its interstitial has been shown yet. */
class InterstitialCacheState(val activity: Activity) {
    var shown = false
}
