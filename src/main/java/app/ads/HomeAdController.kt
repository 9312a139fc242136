/*
 * Tracks one home-screen ad slot that can show either a banner or a native ad, whichever wins.
 * Listener callbacks set the loading, loaded and eCPM fields and then call checkResult. That
 * method waits until neither ad is loading, then shows the higher-eCPM ad or the only one that
 * loaded. Showing an ad clears the CardView container, adds the chosen view and reports true
 * through onStateChanged. The close and dislike listeners later remove the view and report false.
 */
package app.ads

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerView
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.bumptech.glide.c_2
import app.core.BaseEncoder
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import java.util.HashMap

@Suppress("DEPRECATION")
class HomeAdController(val container: CardView, val activity: FragmentActivity) {
    var nativeLoading = false
    var nativeLoaded = false
    var nativeShowing = false
    var bannerLoading = false
    var bannerLoaded = false
    var bannerShown = false
    var atNative: ATNative? = null
    var nativeAdView: ATNativeAdView? = null
    var selfRenderView: View? = null
    var nativeAdData: NativeAd? = null
    var bannerView: ATBannerView? = null
    var onStateChanged: ((Boolean) -> Unit)? = null
    var nativeCpm: Double? = 0.0
    var bannerCpm: Double? = 0.0

    companion object {
        fun checkResult(h: HomeAdController) {
            // Nothing is shown while either load is pending, so a finished banner waits for the
            // native load. If both loads fail, nothing happens.
            if (h.nativeLoading || h.bannerLoading) {
                // loading
            } else if (h.nativeLoaded && h.bannerLoaded) {
                // Ties go to native. For example, native 1.5 against banner 2.0 shows the banner,
                // while 2.0 against 2.0 shows the native ad.
                if ((h.nativeCpm ?: 0.0) >= (h.bannerCpm ?: 0.0)) {
                    h.showNative()
                } else {
                    h.showBanner()
                }
            } else if (h.nativeLoaded) {
                h.showNative()
            } else if (h.bannerLoaded) {
                h.showBanner()
            }
        }
    }

    fun showBanner() {
        // A banner that is not ready is skipped and the container is left as it was.
        if (bannerView?.checkAdStatus()?.isReady == true) {
            container.removeAllViews()
            val width = activity.resources.displayMetrics.widthPixels
            // This leaves a 12dp margin on each side. At 1080px wide and density 3, 2*12*3+0.5 =
            // 72.5 truncates to 72, so adWidth is 1008 and adHeight is 1008/1.2 = 840.
            val adWidth = width - (2 * 12 * TTApp.getContext().resources.displayMetrics.density + 0.5f).toInt()
            val adHeight = (adWidth / 1.2f).toInt()
            bannerView?.setLocalExtra(HashMap<String, Any>().apply {
                put("key_width", adWidth)
                put("key_height", adHeight)
            })
            bannerView?.layoutParams = LinearLayout.LayoutParams(adWidth, adHeight).apply {
                gravity = Gravity.CENTER
            }
            container.addView(bannerView, FrameLayout.LayoutParams(adWidth, adHeight).apply {
                gravity = Gravity.CENTER
            })
            bannerShown = true
            c_2.f = System.currentTimeMillis()
            onStateChanged?.invoke(true)
        }
    }

    fun showNative() {
        if (atNative?.checkAdStatus()?.isReady == true) {
            // The layout is inflated once and then reused. A new inflation resets selfRenderView
            // so it is looked up again in the new layout.
            if (nativeAdView == null) {
                nativeAdView = LayoutInflater.from(activity.applicationContext)
                    .inflate(R.layout.layout_native_topon, null) as ATNativeAdView
                selfRenderView = null
            }
            container.removeAllViews()
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            container.addView(nativeAdView, params)

            //get nativeAd
            val nativeAd: NativeAd? = atNative?.nativeAd
            // If no NativeAd is returned, the empty layout still stays in the container and the
            // slot is still marked as showing.
            if (nativeAd != null) {
                //destroy old nativead
                nativeAdData?.destory()
                nativeAdData = nativeAd

                //setting dislike callback
                nativeAdData!!.setDislikeCallbackListener(DislikeListener(this))

                //setting native action callback
                nativeAdData!!.setNativeEventListener(NativeAdListener(this))

                //find self-render view
                if (selfRenderView == null) {
                    selfRenderView = nativeAdView?.findViewById(R.id.native_selfrender_view)
                }

                //prepare assets
                var clickView: ATNativePrepareInfo? = null
                try {
                    clickView = ATNativePrepareInfo()
                    // Express ads render themselves, so the self-render view is hidden. Otherwise
                    // the material is bound into the self-render view, and that view becomes the
                    // render target.
                    if (nativeAdData!!.isNativeExpress) {
                        selfRenderView?.visibility = View.GONE
                        nativeAdData!!.renderAdContainer(nativeAdView, null)
                    } else {
                        selfRenderView?.visibility = View.VISIBLE
                        val nativeMaterial = nativeAdData!!.adMaterial
                        BaseEncoder.bindNativeAd(activity, nativeMaterial, selfRenderView!!, clickView)
                        nativeAdData!!.renderAdContainer(nativeAdView, selfRenderView)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // prepare runs even after a render failure, using whatever clickView holds.
                nativeAdData?.prepare(nativeAdView, clickView)
            }
            nativeShowing = true
            c_2.f = System.currentTimeMillis()
            onStateChanged?.invoke(true)
        }
    }
}
