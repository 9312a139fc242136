/*
 * Shows a full-screen rewarded ad: it plays the ad video, runs a reward countdown and reports
 * progress over EventBus to the AdsRewardAd that launched it. onCreate reads the ad from the
 * intent and then either starts the countdown at once or waits for the player to reach PLAYING.
 * onResume also arms an 8-second fallback that starts the countdown anyway. Pausing cancels both
 * timers but keeps currentLeftTime, so the countdown resumes where it stopped. Every event carries
 * adRewardId: status 1 on show, 4 when the countdown reaches zero and 3 on close.
 */
package com.melrenia.ads_library.ad.reward

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrenia.ads_library.R
import com.melrenia.ads_library.ad.BaseFullScreenActivity
import com.melrenia.ads_library.databinding.AdsActivityRewardBinding
import com.melrenia.ads_library.event.AdEvent
import com.melrenia.ads_library.model.AdsResultData
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import java.util.Timer
import java.util.TimerTask

class AdsRewardActivity : BaseFullScreenActivity() {

    private lateinit var viewMode: AdsRewardViewModel
    private lateinit var adData: AdsResultData
    lateinit var binding: AdsActivityRewardBinding
    /**
     * Attached to every posted AdEvent so only the matching AdsRewardAd reacts to it.
     */
    var adRewardId = ""
    private var timeCount = 15
    /**
     * Seconds still to wait; it is never reset, so a restarted countdown continues from here.
     */
    var currentLeftTime = timeCount
    /**
     * Null means no countdown is running, which initMaxTimer and the reward branch rely on.
     */
    var timer: Timer? = null
    private var maxTimer: Timer? = null
    /**
     * Set once status 3 is posted, so onDestroy does not post it a second time.
     */
    private var closedPosted = false

    private fun initData() {
        viewMode.initData(adData, adPlaceId)
    }

    /**
     * Runs one check 8000 ms later: if no countdown is running and time is left, the countdown
     * starts even though the video never reported PLAYING.
     */
    private fun initMaxTimer() {
        maxTimer?.cancel()
        maxTimer = null
        maxTimer = Timer()
        maxTimer?.schedule(object : TimerTask() {
            override fun run() {
                // 倒计时已结束时不再重新开始，避免重复发放奖励
                if (timer == null && currentLeftTime > 0) {
                    initTimer()
                }
            }
        }, 8000)
    }

    /**
     * Cancels any running countdown, then ticks at once and every 1000 ms after that. It is
     * synchronized because the player listener, the fallback timer thread and onCreate all call
     * it. With 15 seconds, the first tick shows 14, and the fifteenth tick, about 14 s later,
     * reaches 0 and posts the reward.
     */
    @Synchronized
    private fun initTimer() {
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            schedule(object : TimerTask() {
                @SuppressLint("SetTextI18n")
                override fun run() {
                    // Decremented on the timer thread; the view updates are moved to
                    // lifecycleScope, which runs them on the main thread.
                    currentLeftTime -= 1
                    lifecycleScope.launch {
                        binding.closeArea.visibility = View.VISIBLE
                        if (currentLeftTime <= 0) {
                            binding.close.visibility = View.VISIBLE
                            binding.rewardTime.text =
                                getString(R.string.ads_reward_granted)
                            // 发放奖励
                            EventBus.getDefault().post(AdEvent(adRewardId, 4))
                            // With timer null and no time left, neither initMaxTimer nor the
                            // PLAYING listener starts another countdown.
                            timer?.cancel()
                            timer = null
                        } else {
                            binding.rewardTime.text =
                                "$currentLeftTime ${getString(R.string.ads_reward_left_time)}"
                        }
                    }
                }
            }, 0L, 1000)
        }
    }

    private fun initView() {
        binding.close.setOnClickListener {
            finish()
        }
        initVideoPlayer(binding.adContent.youtubePlayerView)
        binding.adContent.youtubePlayerView.addYouTubePlayerListener(object : YouTubePlayerListener {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                // Each time playback starts while time remains, the countdown restarts from
                // currentLeftTime.
                if (state == PlayerState.PLAYING && currentLeftTime > 0) {
                    initTimer()
                }
            }

            override fun onApiChange(youTubePlayer: YouTubePlayer) {

            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {

            }

            override fun onPlaybackQualityChange(
                youTubePlayer: YouTubePlayer,
                playbackQuality: PlaybackQuality
            ) {

            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlaybackRate
            ) {

            }

            override fun onReady(youTubePlayer: YouTubePlayer) {

            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {

            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

            }

            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {

            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no ad, the screen finishes before binding exists, which is why onDestroy checks
        // binding.isInitialized.
        val data = intent.getSerializableExtra("ad_data") ?: run {
            finish()
            return
        }
        adRewardId = intent.getStringExtra("ad_reward_id") ?: ""
        adData = (data as AdsResultData)
        viewMode = ViewModelProvider(this)[AdsRewardViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.ads_activity_reward)
        binding.vm = viewMode
        binding.lifecycleOwner = this
        initData()
        initView()
        // A null list, an empty list or an empty URL all count as no video.
        if (adData.creative_list?.video?.firstOrNull()?.url.isNullOrEmpty()) {
            // 没有视频地址，使用计时器
            initTimer()
        }
        // 展示广告
        EventBus.getDefault().post(AdEvent(adRewardId, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.adContent.youtubePlayerView.release()
        }
        // Skipped on configuration changes, where the screen is recreated rather than closed.
        if (!closedPosted && !isChangingConfigurations) {
            closedPosted = true
            EventBus.getDefault().post(AdEvent(adRewardId, 3))
        }
    }

    override fun finish() {
        super.finish()
        closedPosted = true
        EventBus.getDefault().post(AdEvent(adRewardId, 3))
    }

    /**
     * Cancels both timers without touching currentLeftTime, and pauses the video once the player
     * is available.
     */
    override fun onPause() {
        super.onPause()
        maxTimer?.cancel()
        timer?.cancel()
        timer = null

        binding.adContent.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.pause()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        initMaxTimer()

        binding.adContent.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.play()
            }
        })
    }

    /**
     * Without the call to super, the back key does not close the screen.
     */
    override fun onBackPressed() {

    }
}
