/*
 * Shows an open ad full screen from the AdsResultData in the intent extra "ad_data", and reports
 * its lifecycle to AdsOpenAd over EventBus. onCreate finishes at once if that extra is missing.
 * Otherwise it binds the layout to AdsOpenViewModel, passes the data and adPlaceId to the view
 * model, and posts status 1. Status 3 is posted by the close button or by onDestroy, and
 * closedPosted lets only one of them send it.
 */
package com.melrenia.ads_library.ad.open

import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melrenia.ads_library.R
import com.melrenia.ads_library.ad.BaseFullScreenActivity
import com.melrenia.ads_library.databinding.AdsActivityOpenBinding
import com.melrenia.ads_library.event.AdEvent
import com.melrenia.ads_library.model.AdsResultData
import com.melrenia.ads_library.util.CommonUtil
import org.greenrobot.eventbus.EventBus

class AdsOpenActivity : BaseFullScreenActivity() {

    private lateinit var binding: AdsActivityOpenBinding

    private lateinit var viewMode: AdsOpenViewModel

    private lateinit var adData: AdsResultData

    /**
     * Set before status 3 is posted, so the close button and onDestroy together send it at most
     * once.
     */
    private var closedPosted = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //获取广告信息，如果没有的话不显示广告
        if (intent.getSerializableExtra("ad_data") == null){
            finish()
            return
        } else{
            adData = intent.getSerializableExtra("ad_data") as AdsResultData
        }

        viewMode = ViewModelProvider(this)[AdsOpenViewModel::class.java]

        binding = DataBindingUtil.setContentView(this, R.layout.ads_activity_open)

        binding.vm = viewMode

        binding.lifecycleOwner = this

        initData()
        initView()
        EventBus.getDefault().post(AdEvent(adPlaceId, 1))


    }

    private fun initData(){
        viewMode.initData(adData, adPlaceId)
    }

    private fun initView(){
        binding.close.setOnClickListener {
            closedPosted = true
            EventBus.getDefault().post(AdEvent(adPlaceId, 3))
            finish()
        }

        binding.appName.text = CommonUtil.getAppName(this)

        //view部分放置在顶部
        binding.adContent.adsView.gravity = Gravity.TOP
    }

    /**
     * Back does nothing, so the close button is the user's way out.
     */
    override fun onBackPressed() {
        //禁止返回
    }

    override fun onDestroy() {
        super.onDestroy()
        //停止播放
        if (::binding.isInitialized) {
            binding.adContent.youtubePlayerView.release()
            // A configuration change recreates the activity rather than closing it, so status 3 is
            // not sent while the ad stays on screen.
            if (!closedPosted && !isChangingConfigurations) {
                closedPosted = true
                EventBus.getDefault().post(AdEvent(adPlaceId, 3))
            }
        }
    }
}
