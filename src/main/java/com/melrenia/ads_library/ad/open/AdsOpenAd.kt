/*
 * Loads one open ad and shows it through AdsOpenActivity. load builds an instance on the
 * application context, fetches ads on the IO dispatcher, keeps the first entry and reports to
 * AdsOpenAdLoadCallback. show registers the instance on EventBus before starting the activity.
 * onInstlEvent then turns the activity's statuses into AdsOpenAdShowCallback calls and unregisters
 * at status 3. Calling show without a loaded ad only reports onAdDisplayFail.
 */
package com.melrenia.ads_library.ad.open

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

@Suppress("RedundantSuspendModifier")
class AdsOpenAd private constructor(val context: Context): BaseFullScreenAd() {

    /**
     * 协成
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * 广告数据
     */
    private var adData : AdsResultData? = null

    /**
     * 加载回调
     */
    private var callback: AdsOpenAdLoadCallback? = null

    private var showCallback: AdsOpenAdShowCallback? = null


    interface AdsOpenAdLoadCallback {
        fun onAdLoaded(ad: AdsOpenAd)
        fun onAdFailedToLoad()
    }

    interface AdsOpenAdShowCallback {
        fun onAdDisplay()
        fun onAdDisplayFail()
        fun onClick()
        fun onAdHidden()
    }


    companion object{
        fun load(context: Context,adUnitId: String, callback: AdsOpenAdLoadCallback){
            // Keeps the application context, so the ad holds no reference to the caller's
            // activity.
            AdsOpenAd(context.applicationContext).apply {
                adPlaceId = adUnitId
                this.callback = callback
                loadAd()
            }
        }
    }

    /**
     * 加载广告
     */
    private fun loadAd(){
        // The launch runs on the Main scope, so the callbacks below run on the main thread while
        // only the request itself runs on IO.
        scope.launch {
            val data = withContext(Dispatchers.IO){
                AdRequest().getAds(context, 1)
            }

            if (data == null){
                callback?.onAdFailedToLoad()
                return@launch
            }

            // Only the first entry is used, and a null or empty list counts as a failed load.
            val ad = if (data.data.isNullOrEmpty()) null else data.data?.get(0)

            if (ad == null){
                callback?.onAdFailedToLoad()
                return@launch
            }

            adData = ad


            callback?.onAdLoaded(this@AdsOpenAd)
        }
    }

    /**
     * 展示广告
     */
    fun show(activity: Activity, showCallback: AdsOpenAdShowCallback? = null){
        if (adData == null) {
            showCallback?.onAdDisplayFail()
            return
        }
        this.showCallback = showCallback
        // Registers before the activity starts, so the status 1 posted in its onCreate is
        // received.
        EventBus.getDefault().register(this)
        activity.startActivity(Intent(activity, AdsOpenActivity::class.java).apply {
            putExtra("ad_data",adData)
            putExtra("ad_place_id",adPlaceId)
        })
    }

    /**
     * 广告事件是在主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onInstlEvent(event:AdEvent){
        // Status 2 is handled here, but AdsOpenActivity itself posts only statuses 1 and 3.
        when(event.adStatu){

            1 ->{
                //展示广告
                showCallback?.onAdDisplay()
            }

            2 ->{
                //点击
                showCallback?.onClick()
            }
            3->{
                showCallback?.onAdHidden()
                // This ends event delivery for this ad, and a later show registers again.
                EventBus.getDefault().unregister(this)
            }

        }
    }


}
