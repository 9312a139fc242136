/*
 * Shows one cached ad, native or banner, full screen, chosen by the "ad_type" intent extra.
 * onCreate takes the matching entry from the shared ad state only if it reports ready and adds it
 * to adContainer; otherwise the activity finishes. onDestroy destroys the ad that was put on
 * screen and clears its cache slot, so the same ad is not shown again. Back presses are ignored,
 * so closing goes through the close button's handler.
 */
package downloader.tk.ad.topon

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.MutableLiveData

import com.anythink.banner.api.ATBannerView
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

import base.BaseAdActivity

import app.core.BaseEncoder

import holder.AdManagerHolder
import app.holders.AppContext as AppContextHolder

import ads.AdLoadThread
import ads.AdState
import ads.DislikeCallbackListener
import ads.NativeEventListener

import databinding.ActivityNativeBannerForInterBinding

class NativeBannerForInterActivity : BaseAdActivity(0) {

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Read again in onDestroy to pick which cache slot to tear down; null or any other value makes
     * onCreate finish at once.
     */
    var adType: String? = ""

    val pendingTasks = MutableLiveData(5)

    lateinit var binding: ActivityNativeBannerForInterBinding

    /**
     * Kept so onDestroy can destroy exactly the native ad that was attached here.
     */
    private var shownNativeAd: NativeAd? = null

    private var shownBanner: ATBannerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNativeBannerForInterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)
        binding.setLifecycleOwner(this)

        adType = intent.getStringExtra("ad_type")

        if ("native" == adType) {
            val logger = AdState.logger
            val adManager = AdManagerHolder.getAdState()
            val obj = adManager.cachedNative
            // A cached native ad is used only if checkAdStatus reports ready; a missing or stale
            // entry is cleared so later callers do not pick it up.
            var natieMaterial: ATNative? = if (obj != null && obj.checkAdStatus()?.isReady() == true) {
                obj
            } else {
                adManager.cachedNative = null
                null
            }
            logger.debug("topon download native ready show, isReady: ${natieMaterial?.checkAdStatus()?.isReady()}")
            if (natieMaterial != null && natieMaterial.checkAdStatus()?.isReady() == true) {
                // Inflated with attachToRoot false so it can be added below with explicit
                // full-width, centered params.
                val nativeAdView = LayoutInflater.from(this).inflate(R.layout.layout_native_topon_full, binding.adContainer, false) as ATNativeAdView
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                binding.adContainer.addView(nativeAdView, params)
                val nativeAd = natieMaterial.nativeAd
                shownNativeAd = nativeAd
                if (nativeAd != null) {
                    nativeAd.setDislikeCallbackListener(DislikeCallbackListener(nativeAd, this))
                    nativeAd.setNativeEventListener(NativeEventListener())
                    val selfRenderView = nativeAdView.findViewById<View>(R.id.native_selfrender_view)
                    var nativePrepareInfo: ATNativePrepareInfo? = null
                    try {
                        nativePrepareInfo = ATNativePrepareInfo()
                        // Express ads render their own content, so the self-render view is hidden.
                        // Other ads have their material bound into the self-render view, which
                        // also fills nativePrepareInfo. If that view is absent, the !! throws and
                        // the catch below absorbs it.
                        if (nativeAd.isNativeExpress) {
                            selfRenderView?.visibility = View.GONE
                            nativeAd.renderAdContainer(nativeAdView, null)
                        } else {
                            selfRenderView?.visibility = View.VISIBLE
                            val adMaterial: ATNativeMaterial = nativeAd.adMaterial
                            BaseEncoder.bindNativeAd(this, adMaterial, selfRenderView!!, nativePrepareInfo)
                            nativeAd.renderAdContainer(nativeAdView, selfRenderView)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs even when rendering threw; nativePrepareInfo is set first in the try,
                    // so it is non-null unless its constructor failed.
                    nativeAd.prepare(nativeAdView, nativePrepareInfo)
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else if ("banner" == adType) {
            val logger = AdState.logger
            val adManager = AdManagerHolder.getAdState()
            val obj = adManager.cachedBanner
            var bannerView: ATBannerView?  = if (obj != null && obj.checkAdStatus()?.isReady == true) {
                obj
            } else {
                adManager.cachedBanner = null
                null
            }
            if (bannerView != null && bannerView.checkAdStatus()?.isReady == true) {
                // Despite the name, this holds the screen width in pixels. The height extra is
                // width / 1.2, so a 1080 px width gives 900.
                val mScreenWidthDp: Int = resources.displayMetrics.widthPixels
                val extra = HashMap<String, Any>()
                extra["key_width"] = mScreenWidthDp
                extra["key_height"] = (mScreenWidthDp / (6f / 5)).toInt()
                bannerView.setLocalExtra(extra)
                // 250dp converted to pixels
                val displayMetrics: DisplayMetrics = AppContextHolder.getContext().resources.displayMetrics
                // 250 dp in pixels, rounded by adding 0.5 before truncating. At density 3.0 that
                // is 750.5, giving 750.
                bannerView.setMinimumHeight((displayMetrics.density * 250 + 0.5f).toInt())
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                binding.adContainer.addView(bannerView, params)
                shownBanner = bannerView
            } else {
                // finish() does not return here, so the load thread, the close listener and
                // afterContentReady below still run.
                finish()
            }
        } else {
            finish()
            // Only the unknown-type branch returns early, so nothing below runs for it.
            return
        }
        // Started on every path except the unknown ad type, including when finish() was already
        // called above.
        val thread = AdLoadThread(this)
        thread.start()

        binding.btnClose.setOnClickListener {
            AdClickClose.grantClosePermission(this)
        }

        afterContentReady()
    }

    /**
     * The empty body swallows back navigation while the ad is shown.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        if ("native" == adType) {
            val logger = AdState.logger
            val adManager = AdManagerHolder.getAdState()
            val obj = adManager.cachedNative
            // The cache is re-checked on the way out. If it still holds a ready ad, that ad's
            // nativeAd is destroyed, then the one shown here is destroyed too. The slot is then
            // cleared whatever was found.
            var natieMaterial: ATNative? =
                if (obj != null && obj.checkAdStatus()
                        ?.isReady() == true
                ) {
                    obj
                } else {
                    adManager.cachedNative = null
                    null
                }
            natieMaterial?.run {
                this.nativeAd?.destory()
            }
            shownNativeAd?.destory()
            AdManagerHolder.getAdState().cachedNative = null
        } else if ("banner" == adType) {
            val logger = AdState.logger
            // The shown banner is destroyed and dropped from the cache here.
            shownBanner?.destroy()
            // The slot is cleared even if no banner was shown, so a later screen does not reuse
            // this banner.
            AdManagerHolder.getAdState().cachedBanner = null
        }
    }
}
