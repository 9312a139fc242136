package ads

import android.app.Activity
import app.holders.AppContext
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import holder.AdManagerHolder
import java.lang.ref.WeakReference

/**
 * Started by the full-screen native/banner screen: loads a native ad and a banner into whichever
 * slot of the ad cache is empty, so the screen has an ad ready next time. The SDK calls run on the
 * main thread; the ads use the application context, not the screen.
 */
class AdLoadThread(activity: Activity) : Thread() {
    private val activityRef = WeakReference(activity)

    override fun run() {
        val activity = activityRef.get() ?: return
        activity.runOnUiThread {
            val context = AppContext.get()
            val adState = AdManagerHolder.getAdState()
            if (adState.cachedNative == null) {
                val native = ATNative(context, "YOUR_NATIVE_PLACEMENT_ID", object : ATNativeNetworkListener {
                    override fun onNativeAdLoaded() {
                        AdState.logger.debug("topon native cached")
                    }

                    override fun onNativeAdLoadFail(adError: AdError) {
                        AdState.logger.debug("topon native cache failed: $adError")
                    }
                })
                adState.cachedNative = native
                native.makeAdRequest()
            }
            if (adState.cachedBanner == null) {
                val banner = ATBannerView(context)
                banner.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
                adState.cachedBanner = banner
                banner.loadAd()
            }
        }
    }
}
