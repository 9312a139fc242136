/*
 * Rewarded video view built on BaseVideoView. The close control starts hidden and disabled, and
 * the player's remaining-time callback drives a countdown label. When the time reaches zero, it
 * enables close, shows the granted text and fires onRewardListener, guarded by hasGetReward.
 * Loading VAST XML also starts an 8-second timer that reveals close if no time callback has
 * arrived by then. Both constructors run identical setup.
 */
package com.melrenia.rtb.ad.view.reward

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseVideoView
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 视频激励广告的View
 */
@SuppressLint("SetTextI18n")
internal class VideoRewardView : BaseVideoView {

    constructor(context: Context) : super(context) {
        // These lookups run right after super returns, so the layout holding reward_time and
        // close_area must already be in the view tree, or !! throws.
        leftTimeText = findViewById(R.id.reward_time)!!
        closeArea = findViewById(R.id.close_area)!!

        closeArea.visibility = View.GONE
        getClose().isEnabled = false
        // Each callback is posted to the main dispatcher before touching views. Any callback, even
        // one with time left, sets videoReady, which stops the fallback timer from enabling close.
        vastPlayer.onVideoTimeLeftListener = { time ->
            CoroutineScope(Dispatchers.Main).launch {
                videoReady = true
                // Once the reward is granted, later ticks are ignored, so callReward runs at most
                // once per view.
                if (!hasGetReward) {
                    if (time == 0) {
                        getClose().isEnabled = true
                        leftTimeText.setText(R.string.mvs_rtb_reward_granted)
                        hasGetReward = true
                        callReward()
                    } else {
                        closeArea.visibility = View.VISIBLE
                        // For example, time 5 yields "5 " followed by the localized left-time
                        // text.
                        leftTimeText.text =
                            "$time " + context.resources.getString(R.string.mvs_rtb_reward_left_time)
                    }
                }
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        leftTimeText = findViewById(R.id.reward_time)!!
        closeArea = findViewById(R.id.close_area)!!

        closeArea.visibility = View.GONE
        getClose().isEnabled = false
        vastPlayer.onVideoTimeLeftListener = { time ->
            CoroutineScope(Dispatchers.Main).launch {
                videoReady = true
                if (!hasGetReward) {
                    if (time == 0) {
                        getClose().isEnabled = true
                        leftTimeText.setText(R.string.mvs_rtb_reward_granted)
                        hasGetReward = true
                        callReward()
                    } else {
                        closeArea.visibility = View.VISIBLE
                        leftTimeText.text =
                            "$time " + context.resources.getString(R.string.mvs_rtb_reward_left_time)
                    }
                }
            }
        }
    }

    private lateinit var closeArea: LinearLayout
    private lateinit var leftTimeText: TextView
    private var videoReady = false
    private var hasGetReward = false
    /**
     * Invoked on the main dispatcher when the countdown hits zero; if it is null, the reward
     * passes without notice.
     */
    var onRewardListener: (() -> Unit)? = null

    private fun callReward() {
        onRewardListener?.invoke()
    }

    override fun getLayoutId(): Int {
        return R.layout.mvs_rtb_reward_video
    }

    // 8秒后视频仍未就绪则允许关闭
    private fun setCloseTimer() {
        // The TimerTask runs on the Timer's own thread, hence the switch to the main dispatcher
        // before changing visibility.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    if (!videoReady) {
                        closeArea.visibility = View.VISIBLE
                        getClose().isEnabled = true
                    }
                }
            }
        }, 8000L)
    }

    /**
     * The fallback timer starts only once the base class has handled the VAST XML.
     */
    override fun initVastXml(vastXml: String) {
        super.initVastXml(vastXml)
        setCloseTimer()
    }
}
