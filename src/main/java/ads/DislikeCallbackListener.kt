package ads

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.NativeAd

/** The full-screen native ad's close (dislike) button: the ad is destroyed and its screen closes. */
class DislikeCallbackListener(private val nativeAd: NativeAd, private val activity: Activity) :
    ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
        nativeAd.destory()
        activity.finish()
    }
}
