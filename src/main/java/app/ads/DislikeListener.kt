/*
 * Handles the native ad's close button: detaches the native ad view, drops the reference, destroys
 * the held NativeAd and reports false through onStateChanged.
 */
package app.ads

import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener

class DislikeListener(val holder: HomeAdController) : ATNativeDislikeListener() {
    override fun onAdCloseButtonClick(
        nativeAdView: ATNativeAdView?,
        atAdInfo: ATAdInfo?
    ) {
        if (holder.nativeAdView?.parent != null) {
            (holder.nativeAdView?.parent as ViewGroup).removeView(holder.nativeAdView)
            // Because the view is now null, the next showNative call inflates a fresh layout.
            holder.nativeAdView = null
            holder.nativeAdData?.destory()
            holder.nativeShowing = false
            holder.onStateChanged?.invoke(false)
        }
    }
}
