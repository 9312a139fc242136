/*
 * Handles the callbacks of one banner ad view and switches on a type code. Type 0 treats the owner
 * as a DownloadDetailActivity, and any other type treats it as a DownloadPageFragment whose
 * binding and banner flags it updates. A shown banner logs an "ad_impression" event with its
 * currency and revenue, and runs a PublisherRevenueTask on GlobalScope. A closed banner is removed
 * from its parent view. On the fragment, a load or failure clears bannerLoading, a load or show
 * sets bannerShowing, and a close clears it.
 */
package app.download3

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import analytics.Analytics
import app.download2.PublisherRevenueTask
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import downloader.tk.userinterface.download.DownloadDetailActivity
import downloader.tk.userinterface.download.DownloadPageFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * owner is cast according to type, so an owner that does not match the type throws
 * ClassCastException at the first callback that casts it.
 */
class BannerAdListener(private val owner: Any, private val bannerView: ATBannerView, private val type: Int): ATBannerListener {
    override fun onBannerLoaded() {
        val fragment: DownloadPageFragment
        when(type) {
            0 ->{ }
            else ->{ fragment = owner as DownloadPageFragment
                fragment.binding.adCard.visibility = View.VISIBLE
                fragment.bannerLoading = false
                fragment.bannerShowing = true }
        }
    }

    override fun onBannerFailed(adError: AdError) {
        val fragment: DownloadPageFragment
        when(type) {
            0 -> {
                Log.d("BannerAdListener", "banner load fail $adError")
            }
            else -> {
                Log.d("BannerAdListener", "download_banner load fail $adError")
                fragment = owner as DownloadPageFragment
                // Only the loading flag is cleared, so bannerShowing keeps whatever value it had
                // before the failed load.
                fragment.bannerLoading = false
            }
        }
    }

    override fun onBannerClicked(aTAdInfo: ATAdInfo) {}

    override fun onBannerShow(aTAdInfo: ATAdInfo) {
        val fragment: DownloadPageFragment
        when (type) {
            0 -> {
                // This cast has no result and only fails fast when owner is not the detail
                // activity.
                owner as DownloadDetailActivity
                val bundle = Bundle()
                bundle.putString("currency", aTAdInfo.currency)
                bundle.putDouble("value", aTAdInfo.publisherRevenue.toDouble())
                Analytics.getInstance().logEvent(bundle, "ad_impression")
                // The revenue task runs on GlobalScope, so it is not cancelled when the owner is
                // destroyed.
                GlobalScope.launch { PublisherRevenueTask(aTAdInfo).run() }
            }
            else -> {
                fragment = owner as DownloadPageFragment
                fragment.bannerShowing = true
                // Hides the fallback ad view once a real banner is on screen.
                fragment.binding.defaultAd.visibility = View.GONE
                val bundle = Bundle()
                bundle.putString("currency", aTAdInfo.currency)
                bundle.putDouble("value", aTAdInfo.publisherRevenue.toDouble())
                Analytics.getInstance().logEvent(bundle, "ad_impression")
                GlobalScope.launch { PublisherRevenueTask(aTAdInfo).run() }
            }
        }
    }

    override fun onBannerClose(aTAdInfo: ATAdInfo) {
        when (type) {
            0 -> {
                // A banner that is already detached is left alone, so a repeated close does
                // nothing.
                if (this.bannerView.parent != null) {
                    val parent = this.bannerView.parent
                    (parent as ViewGroup).removeView(bannerView)
                    owner as DownloadDetailActivity
                }
            }
            else -> {
                if (this.bannerView.parent != null) {
                    val parent = this.bannerView.parent
                    (parent as ViewGroup).removeView(bannerView)
                    val fragment = owner as DownloadPageFragment
                    // bannerShowing is cleared only when the view was still attached.
                    fragment.bannerShowing = false
                }
            }
        }
    }

    override fun onBannerAutoRefreshed(aTAdInfo: ATAdInfo) {}

    override fun onBannerAutoRefreshFail(adError: AdError) {}
}
