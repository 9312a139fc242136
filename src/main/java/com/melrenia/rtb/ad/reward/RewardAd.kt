/*
 * Loads a reward ad through BaseFullScreenAd and passes the result to the caller's callback.
 * Because the constructor is private, instances come only from load. load stores the callback
 * before calling loadAd(4), so the loaded and failed hooks can reach it. getAdIntent tells the
 * base class to show the ad in RewardActivity.
 */
package com.melrenia.rtb.ad.reward

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melrenia.rtb.ad.BaseFullScreenAd

class RewardAd private constructor(context: Context, adUnitId: String) : BaseFullScreenAd(context, adUnitId) {
    companion object {
        fun load(context: Context, adUnitId: String, callback: RewardAdLoadCallback) {
            val ad = RewardAd(context, adUnitId)
            ad.callback = callback
            ad.loadAd(4)
        }
    }

    private var callback: RewardAdLoadCallback? = null

    override fun getAdIntent(activity: Activity): Intent {
        return Intent(activity, RewardActivity::class.java)
    }

    override fun onAdLoaded() {
        callback?.onAdLoaded(this)
    }

    override fun onAdFailedToLoad() {
        callback?.onAdFailedToLoad()
    }

    override fun onAdLoad() {

    }

    interface RewardAdLoadCallback {
        fun onAdLoaded(ad: RewardAd)
        fun onAdFailedToLoad()
    }
}
