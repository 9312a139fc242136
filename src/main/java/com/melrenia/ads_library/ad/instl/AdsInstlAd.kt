/*
 * Interstitial ad handle. load fetches one ad in the background and reports through the load
 * callback. show then opens AdsInstlActivity with that ad and listens on EventBus for its status
 * events. load must succeed before show, which otherwise reports a display failure. The handle
 * stays registered from show until the closed event (status 3), and it forwards each status to the
 * show callback.
 */
package com.melrenia.ads_library.ad.instl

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

class AdsInstlAd private constructor(val context: Context): BaseFullScreenAd() {
    interface AdsInstlAdLoadCallback {
        fun onAdLoaded(ad: AdsInstlAd)
        fun onAdFailedToLoad()
    }

    interface AdsInstlAdShowCallback {
        fun onAdDisplayFail()
        fun onAdDisplay()
        fun onClick()
        fun onAdHidden()
    }

    private val scope = CoroutineScope(Dispatchers.Main)
    private var adData: AdsResultData? = null
    private var loadCallback: AdsInstlAdLoadCallback? = null
    private var showCallback: AdsInstlAdShowCallback? = null

    companion object {
        fun load(context: Context, adUnitId: String, callback: AdsInstlAdLoadCallback){
            // The application context is kept so that the handle does not hold on to the caller's
            // activity.
            val ad = AdsInstlAd(context.applicationContext)
            ad.adPlaceId = adUnitId
            ad.loadCallback = callback
            ad.loadAd()
        }
    }

    private fun loadAd(){
        scope.launch {
            val bean = withContext(Dispatchers.IO) {
                val adRequest = AdRequest()
                return@withContext adRequest.getAds(context, 1)
            }

            if (bean == null) {
                loadCallback?.onAdFailedToLoad()
                return@launch
            }

            // Only the first entry is used, and a null or empty list fails just like a null
            // response.
            val data = bean.data?.takeIf { it.isNotEmpty() }?.get(0)
            if (data == null) {
                loadCallback?.onAdFailedToLoad()
                return@launch
            }

            adData = data
            loadCallback?.onAdLoaded(this@AdsInstlAd)
        }
    }

    fun show(activity: Activity, showCallback: AdsInstlAdShowCallback? = null){
        if (adData == null) {
            showCallback?.onAdDisplayFail()
            return
        }

        this.showCallback = showCallback

        // Registering before the activity starts means the display event it posts in onCreate is
        // received.
        EventBus.getDefault().register(this)

        val intent = Intent(activity, AdsInstlActivity::class.java)
        intent.putExtra("ad_place_id", adPlaceId)
        intent.putExtra("ad_data", adData)
        activity.startActivity(intent)
    }

    // status 1: displayed, 2: clicked, 3: closed
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInstlEvent(event: AdEvent){
        when (event.adStatu) {
            1 -> {
                showCallback?.onAdDisplay()
            }
            2 -> {
                showCallback?.onClick()
            }
            3 -> {
                showCallback?.onAdHidden()
                // Unregistering on close ends the event link, and a later show registers again.
                EventBus.getDefault().unregister(this)
            }
        }
    }
}
