/*
 * Hosts one real-time-bid ad inside a FrameLayout and picks a banner, native or video renderer for
 * it. A load call asks AdRequestUtil for a bid. It keeps the request entity, the response and the
 * first bid's adm markup, then reports success or failure to an optional listener. Rendering
 * happens in show(), which runs straight after a good load if the view is already attached, or
 * later from onAttachedToWindow, so load and attach may come in either order. show() adds the
 * matching child view to the bound container at most once and then fires the bid's nurl.
 */
package com.melrenia.rtb.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.req.AdRequestUtil
import com.melrenia.rtb.ad.req.AdResult
import com.melrenia.rtb.ad.view.banner.BannerBannerView
import com.melrenia.rtb.ad.view.banner.NativeBannerView
import com.melrenia.rtb.ad.view.banner.VideoBannerView
import com.melrenia.rtb.databinding.MvsRtbBannerViewBinding
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.NativeBean
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.track.TrackMarcoUrl
import com.melrenia.rtb.util.DpUtil

class BannerView : FrameLayout {
    companion object {
        /**
         * Preset size codes for setAdSize(Int), for example BANNER_SIZE_MEDIUM gives 300 by 250.
         */
        const val BANNER_SIZE_SMALL = 1
        const val BANNER_SIZE_MEDIUM = 2
        const val BANNER_SIZE_LARGE = 3
    }

    interface OnAdLoadListener {
        fun onAdLoadSuccess()
        fun onAdLoadFail()
    }

    /**
     * Inflated in init with attachToParent set to true, so the layout becomes a child of this
     * view; every rendered ad is added to binding.container.
     */
    private val binding: MvsRtbBannerViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mvs_rtb_banner_view, this, true)
    }

    /**
     * Guards show() so the ad view is added and the nurl is tracked once per instance, even when
     * both the load callback and onAttachedToWindow call it; nothing in this class sets it back to
     * false.
     */
    private var hasShow: Boolean = false
    private var adUnitId: String? = null
    private var currentAdSize: Int = BANNER_SIZE_SMALL
    /**
     * These defaults match BANNER_SIZE_SMALL, 320 by 50.
     */
    private var currentAdWidth = 320
    private var currentAdHeight = 50
    private var entity: RTBReqEntity? = null
    private var result: RTBResponseBean? = null
    private var adm: String? = null
    private var adResult: AdResult? = null
    private var adType: Int = 0

    /**
     * An unrecognised code still updates currentAdSize but leaves the previous width and height in
     * place.
     */
    fun setAdSize(adSize: Int) {
        currentAdSize = adSize
        when(currentAdSize) {
            BANNER_SIZE_SMALL -> {
                currentAdWidth = 320
                currentAdHeight = 50
            }
            BANNER_SIZE_MEDIUM -> {
                currentAdWidth = 300
                currentAdHeight = 250
            }
            BANNER_SIZE_LARGE -> {
                currentAdWidth = 320
                currentAdHeight = 480
            }
        }
    }

    /**
     * Call this before loadAd, because loadAd sends the current width and height with the request
     * and the renderers size themselves from the same fields.
     */
    fun setAdSize(width: Int, height: Int) {
        currentAdWidth = width
        currentAdHeight = height
    }

    /**
     * The callback fails when no response bean came back or when the first seat's first bid has a
     * null or empty adm; getOrNull lets empty seatbid or bid lists fail the load instead of
     * throwing. On success it renders now only if attached, otherwise onAttachedToWindow does it.
     */
    fun loadAd(adUnitId: String, listener: OnAdLoadListener? = null) {
        AdRequestUtil().requestBanner(context, adUnitId, currentAdWidth, currentAdHeight, {
            adResult = it
            entity = it.adRequestEntity
            result = it.adResultBean
            adType = it.priority
            if (result == null) {
                listener?.onAdLoadFail()
                return@requestBanner
            }
            adm = result?.seatbid?.getOrNull(0)?.bid?.getOrNull(0)?.adm
            if (adm.isNullOrEmpty()) {
                listener?.onAdLoadFail()
                return@requestBanner
            }
            if (isAttachedToWindow) show()
            listener?.onAdLoadSuccess()
        })
    }

    /**
     * Same flow as loadAd but through the test-fill request, which is not passed the width and
     * height; rendering still uses the current size fields.
     */
    fun loadAdTestFill(adUnitId: String, listener: OnAdLoadListener? = null) {
        AdRequestUtil().requestBannerTestFill(context, adUnitId, {
            adResult = it
            entity = it.adRequestEntity
            result = it.adResultBean
            adType = it.priority
            if (result == null) {
                listener?.onAdLoadFail()
                return@requestBannerTestFill
            }
            adm = result?.seatbid?.getOrNull(0)?.bid?.getOrNull(0)?.adm
            if (adm.isNullOrEmpty()) {
                listener?.onAdLoadFail()
                return@requestBannerTestFill
            }
            if (isAttachedToWindow) show()
            listener?.onAdLoadSuccess()
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Renders an ad whose load finished before the view was attached; with nothing loaded yet,
        // show() returns early.
        show()
    }

    /**
     * Calling this before a load has completed does nothing, so a later call can still add the view.
     */
    fun show() {
        if (hasShow || adm.isNullOrEmpty()) {
            return
        }
        hasShow = true
        // The result's priority picks the renderer: 1 treats adm as banner markup, 2 as native
        // JSON parsed with Gson into NativeBean, 3 as VAST XML; any other value adds no view but
        // still tracks the nurl.
        when(adResult?.priority) {
            1 -> initBannerView()
            2 -> initNativeView()
            3 -> initVideoView()
        }
        trackNurl()
    }

    private fun initBannerView() {
        adm?.let {
            val banner = BannerBannerView(context)
            banner.setBannerSize(currentAdWidth, currentAdHeight)
            banner.setAdm(it, false)
            binding.container.addView(banner)
        }
    }

    private fun initNativeView() {
        adm?.let {
            val nativeBanner = NativeBannerView(context)
            val nativeBean = Gson().fromJson(it, NativeBean::class.java)
            nativeBanner.setSize(currentAdWidth, currentAdHeight)
            nativeBanner.setNativeBean(nativeBean)
            // Layout params go through DpUtil.dp2px, while setSize receives the raw width and
            // height.
            binding.container.addView(nativeBanner, DpUtil.dp2px(context, currentAdWidth), DpUtil.dp2px(context, currentAdHeight))
        }
    }

    private fun initVideoView() {
        adm?.let {
            val videoView = VideoBannerView(context)
            videoView.initVastXml(it)
            binding.container.addView(videoView, DpUtil.dp2px(context, currentAdWidth), DpUtil.dp2px(context, currentAdHeight))
        }
    }

    private fun trackNurl() {
        // Takes the nurl of the first bid and tracks it only when the request entity and response
        // are both present, since TrackMarcoUrl is given all three.
        val nurl = result?.seatbid?.get(0)?.bid?.get(0)?.nurl
        if (nurl != null && entity != null && result != null) {
            val track = TrackMarcoUrl()
            track.track(nurl, entity!!, result!!)
        }
    }
}
