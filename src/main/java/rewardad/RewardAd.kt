package rewardad

import android.view.View
import com.lib.def_ad_lib.ad.reward.DefaultRewardActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import java.util.TimerTask

// def_ad_lib's reward screen: its completion event, countdown and player listener.

/** Posted on EventBus when the reward screen closes: rewarded, and whether it was skipped. */
data class AdCompletedEvent(val rewarded: Boolean, val skipped: Boolean)

/**
 * kind 1: one countdown tick, posted to the screen: secondsLeft drops by one and shows; at zero the
 * timer stops and the close icon shows. kind 0: the fallback after resume, which starts the
 * countdown if it is not running and not done.
 */
class CountdownTask(private val activity: DefaultRewardActivity, private val kind: Int) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            if (kind == 0) {
                if (activity.countdownTimer == null && activity.secondsLeft > 0) activity.startCountdown()
                return@runOnUiThread
            }
            activity.secondsLeft -= 1
            val binding = activity.binding
            if (activity.secondsLeft <= 0) {
                activity.countdownTimer?.cancel()
                activity.countdownTimer = null
                binding.titleView.setText(R.string.ads_reward_granted)
                binding.iconView.visibility = View.VISIBLE
            } else {
                binding.titleView.text = "${activity.secondsLeft} ${activity.getString(R.string.ads_reward_left_time)}"
            }
        }
    }
}

/** Playback drives the countdown: it starts (or resumes) when the video plays. */
class RewardPlayerListener(private val activity: DefaultRewardActivity) : AbstractYouTubePlayerListener() {
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        if (state == PlayerConstants.PlayerState.PLAYING && activity.secondsLeft > 0) activity.startCountdown()
    }
}
