/*
 * Full-screen activity that plays a VAST video reward ad and reports its lifecycle as EventBus
 * AdEvent posts keyed by the ad id from the intent. onCreate reads the ad type and the VAST XML.
 * Only type 3 with XML present builds the video view and posts code 1; every other case posts 3
 * and finishes at once. The view's close and reward callbacks post 3 and 4, and back presses are
 * swallowed, so only the view's close callback ends the ad.
 */
package com.melrenia.rtb.ad.reward

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.melrenia.rtb.ad.view.reward.VideoRewardView
import com.melrenia.rtb.event.AdEvent
import org.greenrobot.eventbus.EventBus

class RewardActivity : AppCompatActivity() {

    private lateinit var adId: String

    private fun initVideoView(vastXml: String) {
        val videoView = VideoRewardView(this)
        videoView.initVastXml(vastXml)
        setContentView(videoView)
        videoView.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, 3))
            finish()
        }
        videoView.onRewardListener = {
            EventBus.getDefault().post(AdEvent(adId, 4))
        }
        videoView.setOnClickListener {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "reward" when no ad_id extra is given, so events are still posted with an
        // id.
        adId = this.intent.getStringExtra("ad_id") ?: "reward"
        val adType = this.intent.getIntExtra("rtb_ad_type", 0)
        when (adType) {
            3 -> {
                val vastXml = this.intent.getStringExtra("vast_xml")
                if (vastXml != null) {
                    initVideoView(vastXml)
                    EventBus.getDefault().post(AdEvent(adId, 1))
                } else {
                    EventBus.getDefault().post(AdEvent(adId, 3))
                    finish()
                }
            }
            else -> {
                EventBus.getDefault().post(AdEvent(adId, 3))
                finish()
            }
        }
    }

    override fun onBackPressed() {
        //do nothing
    }

    /**
     * Consumes the back key here as well as in onBackPressed, so neither path dismisses the ad
     * before the view closes it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
