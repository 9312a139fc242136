package app.ads

import android.app.Activity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

/**
 * Shows the auto-loaded reward video. Returns false when none is ready; true when one shows, and
 * onClose runs when it closes.
 */
object RewardVideoManager {
    const val PLACEMENT_ID = "YOUR_REWARD_VIDEO_PLACEMENT_ID"

    @JvmStatic
    fun showRewardVideo(activity: Activity, scenario: String, onClose: (() -> Unit)?): Boolean {
        if (!ATRewardVideoAutoAd.isAdReady(PLACEMENT_ID)) {
            return false
        }
        ATRewardVideoAutoAd.entryAdScenario(PLACEMENT_ID, scenario)
        ATRewardVideoAutoAd.show(activity, PLACEMENT_ID, object : ATRewardVideoAutoEventListener() {
            private var closed = false
            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo) {}
            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo) {}
            override fun onRewardedVideoAdPlayFailed(adError: AdError, atAdInfo: ATAdInfo) {
                if (!closed) { closed = true; onClose?.invoke() }
            }
            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo) {
                if (!closed) { closed = true; onClose?.invoke() }
            }
            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo) {}
            override fun onReward(atAdInfo: ATAdInfo) {}
        })
        return true
    }
}
