/*
 * Loads one rewarded ad and shows it in AdsRewardActivity. load builds an instance on the
 * application context and fetches ads on the IO dispatcher, keeping the first result and reporting
 * back through the load callback. show starts the activity with the ad and this instance's adId
 * and registers on EventBus. onGetAdStatus ignores events for other ids, maps each status to the
 * show callback and unregisters on close.
 */
package com.melrenia.ads_library.ad.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melrenia.ads_library.ad.BaseFullScreenAd
import com.melrenia.ads_library.event.AdEvent
import com.melrenia.ads_library.model.AdsResultData
import com.melrenia.ads_library.net.AdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

class AdsRewardAd private constructor(val context: Context) : BaseFullScreenAd() {

    private var adData: AdsResultData? = null
    private var callback: AdsRewardAdLoadCallback? = null
    private var showCallback: AdsRewardAdShowCallback? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Random per instance; the activity echoes it in every AdEvent, so separate ads do not receive
     * each other's events.
     */
    private var adId = UUID.randomUUID().toString()

    companion object {
        /**
         * 加载广告
         * @param adUnitId String
         * @param callback AdsRewardAdLoadCallback
         */
        fun load(context: Context, adUnitId: String, callback: AdsRewardAdLoadCallback) {
            // Uses the application context, so the instance holds no reference to the caller's
            // activity.
            val ad = AdsRewardAd(context.applicationContext).apply {
                adPlaceId = adUnitId
                this.callback = callback
            }
            ad.loadAd()
        }
    }

    private fun loadAd() {
        scope.launch {
            // Only the request runs on IO; the coroutine then resumes on Main, so the callbacks
            // run on the main thread.
            val adResultBean = withContext(Dispatchers.IO) {
                AdRequest().getAds(context, 1)
            }
            if (adResultBean == null) {
                callback?.onAdFailedToLoad()
                return@launch
            }
            // A null or empty list fails the load just as a null response does; only the first ad
            // is kept.
            adData = adResultBean.data?.takeIf {
                it.isNotEmpty()
            }?.get(0) ?: run {
                callback?.onAdFailedToLoad()
                return@launch
            }
            callback?.onAdLoaded(this@AdsRewardAd)
        }
    }

    fun show(activity: Activity, callback: AdsRewardAdShowCallback) {
        // Before a successful load, adData is null and only onAdDisplayFail is called.
        adData?.let {
            showCallback = callback
            EventBus.getDefault().register(this)
            val intent = Intent(activity, AdsRewardActivity::class.java).apply {
                putExtra("ad_data", it)
                putExtra("ad_place_id", adPlaceId)
                putExtra("ad_reward_id", adId)
            }
            activity.startActivity(intent)
        } ?: run {
            callback.onAdDisplayFail()
        }
    }

    interface AdsRewardAdLoadCallback {
        fun onAdFailedToLoad()
        fun onAdLoaded(ad: AdsRewardAd)
    }

    interface AdsRewardAdShowCallback {
        fun onAdDisplay()
        fun onAdDisplayFail()
        fun onClick()
        fun onHidden()
        fun onReward()
    }

    /**
     * Runs on the main thread; status 3 unregisters this instance, ending its event handling until
     * show registers it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAdStatus(event: AdEvent) {
        if (event.adId == adId) {
            when (event.adStatu) {
                1 -> {
                    showCallback?.onAdDisplay()
                }

                2 -> {
                    showCallback?.onClick()
                }

                3 -> {
                    showCallback?.onHidden()
                    EventBus.getDefault().unregister(this)
                }

                4 -> {
                    showCallback?.onReward()
                }
            }
        }
    }
}
