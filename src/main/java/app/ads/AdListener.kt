/*
 * Receives banner and native ad callbacks and writes each outcome into a shared HomeAdController.
 * Load success or failure records the eCPM, clears the loading flag and calls
 * HomeAdController.checkResult, which decides what to show once both loads have settled. Banner
 * impressions are logged as ad_impression events and passed to PublisherRevenueTask. Closing the
 * banner detaches it and reports false through onStateChanged.
 */
package app.ads

import android.os.Bundle
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import analytics.Analytics
import app.download2.PublisherRevenueTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdListener(val homeState: HomeAdController) : ATBannerListener, ATNativeNetworkListener {
    override fun onBannerLoaded() {
        // The eCPM comes from the top ad in the banner's status. It stays null if the view or
        // status is missing, and checkResult counts null as 0.
        homeState.bannerCpm = homeState.bannerView?.checkAdStatus()?.atTopAdInfo?.ecpm
        homeState.bannerLoading = false
        homeState.bannerLoaded = true
        HomeAdController.checkResult(homeState)
    }

    override fun onBannerFailed(adError: AdError) {
        homeState.bannerLoading = false
        homeState.bannerLoaded = false
        HomeAdController.checkResult(homeState)
    }

    override fun onBannerClicked(atAdInfo: ATAdInfo) {}

    override fun onBannerShow(atAdInfo: ATAdInfo) {
        homeState.bannerShown = true
        Analytics.getInstance().logEvent(Bundle().apply {
            putString("currency", atAdInfo.currency)
            putDouble(
                "value", atAdInfo.publisherRevenue
            )
        }, "ad_impression")
        // GlobalScope keeps the revenue task off the callback thread, and the job is not tied to
        // any lifecycle.
        GlobalScope.launch { PublisherRevenueTask(atAdInfo).run() }
    }

    override fun onBannerClose(atAdInfo: ATAdInfo) {
        val parent = homeState.bannerView?.parent
        // This only acts while the banner is attached. Without a parent, the flags and the
        // listener are left unchanged.
        if (parent != null) {
            (parent as ViewGroup).removeView(homeState.bannerView)
            homeState.bannerShown = false
            homeState.onStateChanged?.invoke(false)
        }
    }

    override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo) {}

    override fun onBannerAutoRefreshFail(adError: AdError) {}

    override fun onNativeAdLoaded() {
        homeState.nativeCpm = homeState.atNative?.checkAdStatus()?.atTopAdInfo?.ecpm
        homeState.nativeLoading = false
        homeState.nativeLoaded = true
        HomeAdController.checkResult(homeState)
    }

    override fun onNativeAdLoadFail(adError: AdError?) {
        homeState.nativeLoading = false
        homeState.nativeLoaded = false
        HomeAdController.checkResult(homeState)
    }
}
