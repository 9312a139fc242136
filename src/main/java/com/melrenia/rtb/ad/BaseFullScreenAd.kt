/*
 * Each instance keeps the latest good result from AdRequestUtil and a random adId. show reads that
 * result, registers with the EventBus and puts the id on the launched screen's intent, so
 * onAdEvent can ignore events from other ads. The instance stays registered from show until the
 * close event. The ShowCallback lasts until the next show replaces it.
 */
package com.melrenia.rtb.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melrenia.rtb.ad.req.AdRequestUtil
import com.melrenia.rtb.ad.req.AdResult
import com.melrenia.rtb.event.AdEvent
import com.melrenia.rtb.track.TrackMarcoUrl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

/**
 * A full-screen RTB ad (interstitial or reward). loadAd(2) runs the interstitial waterfall
 * (video, native, banner), loadAd(4) the reward (video only); the subclass hears the outcome in
 * onAdLoaded/onAdFailedToLoad. show starts getAdIntent's screen with the markup in its extras
 * (rtb_ad_type 1 banner, 2 native, 3 video) and relays the screen's AdEvents: 1 shown (the win
 * notice is sent then), 3 closed, 4 rewarded.
 */
abstract class BaseFullScreenAd(protected val context: Context, val adUnitId: String) {

    interface ShowCallback {
        fun onAdDisplay()
        fun onAdDisplayFail()
        fun onAdHidden()
        fun onReward()
    }

    /**
     * The id stays fixed for the life of the instance, so every show of this object uses the same
     * id.
     */
    private val adId = UUID.randomUUID().toString()
    private var adResult: AdResult? = null
    private var showCallback: ShowCallback? = null

    abstract fun onAdLoad()
    abstract fun onAdLoaded()
    abstract fun onAdFailedToLoad()
    abstract fun getAdIntent(activity: Activity): Intent

    /**
     * Only the first bid of the first seat counts. A success with no such bid, or with an empty
     * adm, goes to onAdFailedToLoad. A failed result leaves an earlier good result in place.
     */
    private fun onResult(result: AdResult) {
        val adm = result.adResultBean?.seatbid?.getOrNull(0)?.bid?.getOrNull(0)?.adm
        if (result.success && !adm.isNullOrEmpty()) {
            adResult = result
            onAdLoaded()
        } else {
            onAdFailedToLoad()
        }
    }

    /**
     * Any type other than 4 takes the interstitial request.
     */
    fun loadAd(type: Int) {
        onAdLoad()
        if (type == 4) AdRequestUtil().requestReward(context, adUnitId, ::onResult)
        else AdRequestUtil().requestInstl(context, adUnitId, ::onResult)
    }

    fun loadAdTestFill(type: Int) {
        onAdLoad()
        AdRequestUtil().requestInstlTestFill(context, adUnitId, ::onResult)
    }

    fun show(activity: Activity, callback: ShowCallback? = null) {
        val result = adResult
        val adm = result?.adResultBean?.seatbid?.getOrNull(0)?.bid?.getOrNull(0)?.adm
        if (result == null || adm == null) {
            callback?.onAdDisplayFail()
            return
        }
        showCallback = callback
        // The check stops a second show before the close event from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val intent = getAdIntent(activity)
        intent.putExtra("ad_id", adId)
        intent.putExtra("rtb_ad_type", result.priority)
        when (result.priority) {
            1 -> {
                intent.putExtra("banner", adm)
                // Width and height come from the request's first impression, not from the
                // response. When they are missing, no size extras are added.
                result.adRequestEntity?.imp?.getOrNull(0)?.banner?.let {
                    intent.putExtra("banner_width", it.w)
                    intent.putExtra("banner_height", it.h)
                }
            }
            2 -> intent.putExtra("native_bean", adm)
            3 -> intent.putExtra("vast_xml", adm)
        }
        activity.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdEvent(event: AdEvent) {
        if (event.adId != adId) return
        when (event.adStatu) {
            1 -> {
                showCallback?.onAdDisplay()
                val result = adResult
                val nurl = result?.adResultBean?.seatbid?.getOrNull(0)?.bid?.getOrNull(0)?.nurl
                // The notice needs both the nurl and the request entity. If either is missing,
                // nothing is sent, but onAdDisplay has already run.
                if (nurl != null && result.adRequestEntity != null) {
                    TrackMarcoUrl().track(nurl, result.adRequestEntity!!, result.adResultBean!!)
                }
            }
            3 -> {
                EventBus.getDefault().unregister(this)
                showCallback?.onAdHidden()
            }
            4 -> showCallback?.onReward()
        }
    }
}
