/*
 * Full-screen activity that shows one interstitial ad built from intent extras and reports it over
 * EventBus. onCreate reads rtb_ad_type to pick a banner, native or video view and sets that view
 * as the content. Once a view is in place it posts AdEvent with code 1. Each view's close listener
 * posts AdEvent with code 3 under the same ad id and finishes, and so do the native, video and
 * unknown-type failure paths. The back key is swallowed, so the view's own close action is the way
 * out.
 */
package com.melrenia.rtb.ad.instl

import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.melrenia.rtb.ad.view.instl.BannerInstlView
import com.melrenia.rtb.ad.view.instl.NativeInstlView
import com.melrenia.rtb.ad.view.instl.VideoInstlView
import com.melrenia.rtb.event.AdEvent
import com.melrenia.rtb.model.NativeBean

import org.greenrobot.eventbus.EventBus

class InstlActivity : AppCompatActivity() {

    /**
     * Id attached to every posted AdEvent; it falls back to instl when the ad_id extra is absent.
     */
    private var adId: String = "instl"
    /**
     * Zero means no size was passed, and then setBannerSize is skipped so the banner view keeps
     * its own size.
     */
    private var bannerWidth: Int = 0
    private var bannerHeight: Int = 0

    private fun initBannerView(adm: String) {
        val banner = BannerInstlView(this)
        setContentView(banner)
        if (bannerWidth != 0 && bannerHeight != 0) {
            banner.setBannerSize(bannerWidth, bannerHeight)
        }
        banner.setAdm(adm, false)
        banner.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, 3))
            finish()
        }
    }

    private fun initNativeView(nativeJson: String) {
        // The native extra is a JSON string that is parsed with Gson into NativeBean before the
        // view is built.
        val nativeBean = Gson().fromJson(nativeJson, NativeBean::class.java)
        val nativeView = NativeInstlView(this)
        setContentView(nativeView)
        nativeView.setNativeBean(nativeBean)
        nativeView.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, 3))
            finish()
        }
    }

    private fun initVideoView(vastXmlString: String) {
        val videoView = VideoInstlView(this)
        // Here the VAST XML is given to the view before it becomes the content view, while the
        // banner and native views are set as content first.
        videoView.initVastXml(vastXmlString)
        setContentView(videoView)
        videoView.onCloseListener = {
            EventBus.getDefault().post(AdEvent(adId, 3))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adId = intent.getStringExtra("ad_id") ?: "instl"
        // Type codes follow the same scheme as BannerView: 1 banner markup, 2 native JSON, 3 VAST
        // XML; any other value closes the activity at once.
        when (intent.getIntExtra("rtb_ad_type", 0)) {
            1 -> {
                val banner = intent.getStringExtra("banner")
                bannerWidth = intent.getIntExtra("banner_width", 0)
                bannerHeight = intent.getIntExtra("banner_height", 0)
                if (banner == null) {
                    finish()
                    return
                }
                initBannerView(banner)
            }
            2 -> {
                val nativeJson = intent.getStringExtra("native_bean")
                if (nativeJson == null) {
                    EventBus.getDefault().post(AdEvent(adId, 3))
                    finish()
                    return
                }
                initNativeView(nativeJson)
            }
            3 -> {
                val vastXmlString = intent.getStringExtra("vast_xml")
                if (vastXmlString == null) {
                    EventBus.getDefault().post(AdEvent(adId, 3))
                    finish()
                    return
                }
                initVideoView(vastXmlString)
            }
            else -> {
                EventBus.getDefault().post(AdEvent(adId, 3))
                finish()
                return
            }
        }
        // Reached only when one of the three views was set up, because every early exit returns
        // before this line.
        EventBus.getDefault().post(AdEvent(adId, 1))
    }

    /**
     * Consumes the back key so the default handling never sees it; every other key goes to the
     * superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Back navigation is disabled while the ad is shown
    }
}
