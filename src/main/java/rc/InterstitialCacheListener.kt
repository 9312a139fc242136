package rc

import android.app.Activity
import app.ads.InterstitialManager
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import downloader.tk.ad.InterCachingActivity
import i.InterstitialPlacement
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * The caching screen's load callback. Once the chosen placement (read from [adRef]) has loaded, its
 * interstitial shows once, and the screen closes with RESULT_OK when the ad closes (or at once if
 * it could not show). A failed load leaves the screen to its own timer.
 */
class InterstitialCacheListener(activity: Activity, private val adRef: Ref.ObjectRef<InterstitialPlacement?>, private val cache: InterstitialCacheState) :
    ATInterstitialAutoLoadListener {
    private val activityRef = WeakReference(activity)

    override fun onInterstitialAutoLoaded(placementId: String) {
        val ad = adRef.element ?: return
        val activity = activityRef.get() ?: return
        if (cache.shown || activity.isFinishing) return
        cache.shown = true
        if (!InterstitialManager.showInterstitial(activity, ad.placementId, false, ad.scenario) {
                InterCachingActivity.finishWithResult(activityRef.get())
            }) {
            InterCachingActivity.finishWithResult(activity)
        }
    }

    override fun onInterstitialAutoLoadFail(placementId: String, adError: AdError) {
    }
}
