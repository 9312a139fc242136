/*
 * Full-screen screen that shows one interstitial ad passed in the intent and reports its life to
 * AdsInstlAd through EventBus. It posts status 1 once set up. It posts status 3 when the user
 * closes it or when it is destroyed, and closedPosted limits that to once per instance.
 */
package com.melrenia.ads_library.ad.instl

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melrenia.ads_library.R
import com.melrenia.ads_library.ad.BaseFullScreenActivity
import com.melrenia.ads_library.databinding.AdsActivityInstlBinding
import com.melrenia.ads_library.event.AdEvent
import com.melrenia.ads_library.model.AdsResultData
import org.greenrobot.eventbus.EventBus

class AdsInstlActivity : BaseFullScreenActivity() {
    private lateinit var binding: AdsActivityInstlBinding
    private lateinit var viewMode: AdsInstlViewModel
    private lateinit var adData: AdsResultData

    /**
     * This keeps the closed event from being posted a second time when a close click is followed
     * by onDestroy.
     */
    private var closedPosted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adData = intent.getSerializableExtra("ad_data")
        // With no ad in the intent there is nothing to show, so the screen closes before any event
        // is posted.
        if (adData == null) {
            finish()
            return
        }

        adData as AdsResultData?
        this.adData = adData

        viewMode = ViewModelProvider(this)[AdsInstlViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.ads_activity_instl)
        binding.vm = viewMode
        binding.lifecycleOwner = this

        initData()
        initView()
        // status 1: ad displayed
        EventBus.getDefault().post(AdEvent(adPlaceId, 1))
    }

    private fun initData(){
        viewMode.initData(adData, adPlaceId)
    }

    private fun initView(){
        binding.close.setOnClickListener {
            finish()
            // status 3: ad closed
            closedPosted = true
            EventBus.getDefault().post(AdEvent(adPlaceId, 3))
        }

        initVideoPlayer(binding.adContent.youtubePlayerView)
    }

    /**
     * Back presses are swallowed, so the close button is the user's way out.
     */
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.adContent.youtubePlayerView.release()
        // A configuration change recreates the screen instead of closing it, so no closed event is
        // posted in that case.
        if (!closedPosted && !isChangingConfigurations) {
            closedPosted = true
            EventBus.getDefault().post(AdEvent(adPlaceId, 3))
        }
    }
}
