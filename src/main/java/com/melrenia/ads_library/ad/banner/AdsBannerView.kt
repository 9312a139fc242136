/*
 * Loads one ad in the background and shows it in the inflated container as a small, medium or
 * large banner, chosen by the current size. loadAd runs the request on the IO dispatcher. It then
 * builds the sized view on the main thread, fills it and reports to the optional listener. The
 * detach and attach hooks share the place id, listener and job, so a load cut off by detaching is
 * cancelled and started again on the next attach.
 */
package com.melrenia.ads_library.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.melrenia.ads_library.AdsSize
import com.melrenia.ads_library.R
import com.melrenia.ads_library.databinding.AdsLayoutBannerBinding
import com.melrenia.ads_library.model.AdsResultData
import com.melrenia.ads_library.net.AdRequest
import com.melrenia.ads_library.util.MyLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsBannerView : FrameLayout {
    interface OnAdLoadListener {
        fun onAdLoadSuccess()
        fun onAdLoadFail()
    }

    private val binding: AdsLayoutBannerBinding
    /**
     * The scope uses the main dispatcher, so listener callbacks and view changes run on the UI
     * thread, and only the request itself moves to IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var loadJob: Job? = null
    private var pendingListener: OnAdLoadListener? = null
    /**
     * This is set on detach only if a load was still running, and it is read and cleared on the
     * next attach.
     */
    private var reloadOnAttach = false
    private var adPlaceId: String? = null
    private var adData: AdsResultData? = null
    /**
     * The size is read when the response arrives, so a setAdSize call made while a request is in
     * flight still decides which banner is built.
     */
    private var currentAdSize = AdsSize.SIZE_SMALL
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate<AdsLayoutBannerBinding>(
            LayoutInflater.from(getContext()),
            R.layout.ads_layout_banner,
            this, true
        )
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = DataBindingUtil.inflate<AdsLayoutBannerBinding>(
            LayoutInflater.from(getContext()),
            R.layout.ads_layout_banner,
            this, true
        )
    }

    fun loadAd(adId: String, listener: OnAdLoadListener? = null){
        adPlaceId = adId
        pendingListener = listener
        loadJob = scope.launch {
            val adRequest = AdRequest()
            val bean = withContext(Dispatchers.IO) { adRequest.getAds(context, 1) }
            // The load fails when the response, its data list or that list's entries are missing
            // or empty.
            if (bean?.data.isNullOrEmpty()) {
                listener?.onAdLoadFail()
                return@launch
            }

            adData = bean?.data?.get(0)
            val view = when (currentAdSize) {
                AdsSize.SIZE_SMALL -> {
                    BannerSmallView(context)
                }
                AdsSize.SIZE_MEDIUM -> {
                    BannerMediumView(context)
                }
                AdsSize.SIZE_LARGE -> {
                    BannerLargeView(context)
                }
                else -> {
                    MyLog.e("The size of the AD you passed is incorrect.")
                    null
                }
            }

            if (view == null || adData == null) {
                listener?.onAdLoadFail()
                return@launch
            }

            // adData is a mutable property, so it needs !! even after the null check above.
            view.setData(adData!!, adId)
            // Clearing first makes a reload replace the old banner rather than stack a second one
            // beside it.
            binding.container.removeAllViews()
            binding.container.addView(view)

            listener?.onAdLoadSuccess()
        }
    }

    fun setAdSize(adSize: Int){
        currentAdSize = adSize
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val id = adPlaceId
        if (reloadOnAttach && id != null) {
            reloadOnAttach = false
            loadAd(id, pendingListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // For example, detaching while the request is pending gives true, so the next attach
        // reloads. Detaching after success gives false, and nothing reloads.
        reloadOnAttach = loadJob?.isActive == true
        loadJob?.cancel()
    }
}
