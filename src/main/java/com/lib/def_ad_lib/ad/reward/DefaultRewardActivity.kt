/*
 * Shows a reward video ad for the DefaultAdItem in the intent, exposed through a RewardViewModel,
 * with a custom mute controller and a RewardPlayerListener attached to the player. Two
 * java.util.Timer fields drive CountdownTask: countdownTimer repeats it every second once
 * startCountdown runs, and resumeTimer fires it once 4 seconds after each resume. onPause cancels
 * both. Closing through the icon goes via closeAfterAd, which finishes the activity and posts an
 * AdCompletedEvent on the default EventBus.
 */
package com.lib.def_ad_lib.ad.reward

import adbase.BaseActivity
import ui.adbinding.YouTubeAdBindingBase
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lib.def_ad_lib.model.DefaultAdItem
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import interad.ActionClickListener
import interad.PlayerInitListener
import interad.PlayerStateListener
import rewardad.AdCompletedEvent
import rewardad.CountdownTask
import rewardad.RewardPlayerListener
import rewardad.RewardViewModel
import java.util.Timer

class DefaultRewardActivity: BaseActivity(0) {
    companion object {
        @JvmStatic
        fun closeAfterAd(activity: DefaultRewardActivity) {
            activity.finish()
            org.greenrobot.eventbus.EventBus.getDefault().post(AdCompletedEvent(true, false))
        }
    }

    lateinit var binding: YouTubeAdBindingBase
    lateinit var viewModel: RewardViewModel

    var countdownTimer: Timer? = null
    var resumeTimer: Timer? = null

    var secondsLeft = 15
    var active = true

    override fun finish() {
        super.finish()
    }

    /**
     * Cancelling first keeps at most one repeating countdown alive. With a delay of 0 and a period
     * of 1000 ms, the first tick runs immediately on the Timer's background thread.
     */
    fun startCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null

        countdownTimer = Timer()
        countdownTimer?.schedule(CountdownTask(this, 1), 0, 1000)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_default_reward_view)
        viewModel = ViewModelProvider(this).get(RewardViewModel::class.java)
        binding.viewModel = viewModel
        val serializableExtra = intent.getSerializableExtra("ad_item")
        if (serializableExtra == null) {
            // Finishes without posting AdCompletedEvent, because no ad was shown.
            super.finish()
            return
        }
        val adItem = serializableExtra as DefaultAdItem
        viewModel.adItem.value = adItem
        // hasVideo is false for a null or empty video string, the same test that starts the
        // countdown below.
        viewModel.hasVideo.value = !adItem.video.isNullOrEmpty()

        binding.iconView.setOnClickListener { closeAfterAd(this) }

        // Replaces the player's default controls with the ad controller layout
        val playerView = binding.playerView
        val controllerUi = playerView.inflateCustomPlayerUi(R.layout.layout_reward_video_controller_ui)
        playerView.getYouTubePlayerWhenReady(PlayerInitListener(this, 1))
        val muteView = controllerUi.findViewById<ImageView>(R.id.mute)!!
        muteView.setOnClickListener(ActionClickListener(playerView, this, muteView, 1))
        binding.playerView.addYouTubePlayerListener(RewardPlayerListener(this))

        // Without a video the countdown starts right away
        if (viewModel.adItem.value?.video.isNullOrEmpty()) startCountdown()

        onAdViewReady()
    }

    /**
     * A cancelled Timer cannot be reused. countdownTimer is nulled here, while resumeTimer is
     * replaced on the next resume.
     */
    override fun onPause() {
        super.onPause()
        resumeTimer?.cancel()
        countdownTimer?.cancel()
        countdownTimer = null
        binding.playerView.getYouTubePlayerWhenReady(PlayerStateListener(2))
    }

    /**
     * A new Timer is needed on every resume, because scheduling on the Timer cancelled in onPause
     * would throw IllegalStateException. For example, pausing and resuming twice creates two
     * resumeTimers, and only the last one fires its task after 4000 ms.
     */
    override fun onResume() {
        super.onResume()
        resumeTimer?.cancel()
        resumeTimer = Timer()
        resumeTimer?.schedule(CountdownTask(this, 0), 4_000)
        binding.playerView.getYouTubePlayerWhenReady(PlayerStateListener(3))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.release()
    }

    /**
     * Back is ignored, so the icon, which goes through closeAfterAd, is the shown way to leave.
     */
    override fun onBackPressed() {}
}
