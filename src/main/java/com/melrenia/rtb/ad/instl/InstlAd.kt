/*
 * Entry point for interstitial ads, built on BaseFullScreenAd. The companion creates an instance,
 * attaches the caller's callback and starts a normal or test-fill load with the argument 2. Load
 * results come back through onAdLoaded and onAdFailedToLoad and are passed on to the callback.
 * getAdIntent names InstlActivity as the screen to launch.
 */
package com.melrenia.rtb.ad.instl

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.melrenia.rtb.ad.BaseFullScreenAd

/**
 * Private, so instances come only from load or loadTestFill, which set callback before loading
 * starts.
 */
class InstlAd private constructor(context: Context, adUnitId: String) :
    BaseFullScreenAd(context, adUnitId) {

    companion object {

        fun load(context: Context, adUnitId: String, callback: InstlAdLoadCallback) {
            val ad = InstlAd(context, adUnitId)
            ad.callback = callback
            ad.loadAd(2)
        }

        fun loadTestFill(context: Context, adUnitId: String, callback: InstlAdLoadCallback) {
            val ad = InstlAd(context, adUnitId)
            ad.callback = callback
            ad.loadAdTestFill(2)
        }
    }

    interface InstlAdLoadCallback {
        fun onAdLoaded(ad: InstlAd)
        fun onAdFailedToLoad()
    }

    private var callback: InstlAdLoadCallback? = null

    /**
     * Left empty: the callback hears only the final success or failure.
     */
    override fun onAdLoad() {

    }

    override fun onAdFailedToLoad() {
        callback?.onAdFailedToLoad()
    }

    override fun onAdLoaded() {
        callback?.onAdLoaded(this)
    }

    override fun getAdIntent(activity: Activity): Intent {
        return Intent(activity, InstlActivity::class.java)
    }
}
