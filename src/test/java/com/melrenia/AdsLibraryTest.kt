/*
 * Tests the ads_library loaders and screens against AdServers, which is started once for the class
 * and stopped after it, so its state persists from test to test. Before each test, fill is
 * switched on, ANDROID_ID is set and AdsManager is initialised, and the test waits for its result.
 * Robolectric does not launch started activities, so each show call is followed by building
 * AdsInstlActivity from the intent the host recorded. awaitMain pumps the main looper while the
 * library's requests run on IO threads.
 */
package com.melrenia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.melrenia.ads_library.AdsManager
import com.melrenia.ads_library.ad.banner.AdsBannerView
import com.melrenia.ads_library.ad.instl.AdsInstlActivity
import com.melrenia.ads_library.ad.instl.AdsInstlAd
import com.melrenia.ads_library.ad.reward.AdsRewardAd
import com.melrenia.ads_library.databinding.AdsActivityInstlBinding
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AdServers

@RunWith(RobolectricTestRunner::class)
class AdsLibraryTest {
    companion object {
        lateinit var server: AdServers

        @BeforeClass @JvmStatic
        fun startServer() {
            // One server serves every test in the class.
            server = AdServers.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        // Fill is switched back on each time, because the no-fill test turns it off on the shared
        // server.
        server.setFill(true)
        // This value later comes back in the click link's gaid parameter.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-id-1")
        var inited: Boolean? = null
        AdsManager.instance.init(app) { inited = it }
        awaitMain { inited != null }
        assertTrue(inited!!)
    }

    /**
     * result stays null until a callback fires: it then holds the ad, or false on failure, and the
     * safe cast turns false into null.
     */
    private fun loadInstl(): AdsInstlAd? {
        var result: Any? = null
        AdsInstlAd.load(app, "place-1", object : AdsInstlAd.AdsInstlAdLoadCallback {
            override fun onAdLoaded(ad: AdsInstlAd) { result = ad }
            override fun onAdFailedToLoad() { result = false }
        })
        awaitMain { result != null }
        return result as? AdsInstlAd
    }

    @Test
    fun interstitialLoadsShowsAndReportsDisplayAndClose() {
        val ad = loadInstl()!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        ad.show(host, object : AdsInstlAd.AdsInstlAdShowCallback {
            override fun onAdDisplayFail() { events += "fail" }
            override fun onAdDisplay() { events += "display" }
            override fun onClick() { events += "click" }
            override fun onAdHidden() { events += "hidden" }
        })
        // The host only records the intent for the ad screen, so the test builds AdsInstlActivity
        // from it.
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(AdsInstlActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The data binding is recovered from the first child of the content frame, so the ad view
        // model's image URL can be read.
        val binding = androidx.databinding.DataBindingUtil.getBinding<AdsActivityInstlBinding>(
            screen.findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals(server.base() + "img/creative.png", binding.adContent.vm!!.imgUrl.value)
        binding.close.performClick()
        // Closing reports display, then hidden, with no click or failure between them.
        assertEquals(listOf("display", "hidden"), events)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun clickOpensTheTrackingLinkWithItsMacrosFilled() {
        val ad = loadInstl()!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(host)
        val screen = Robolectric.buildActivity(AdsInstlActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.findViewById<android.view.View>(R.id.ads_view)!!.performClick()
        // A click on the ad view starts an activity whose data URI is the tracking link. Its id,
        // gaid and aff_sub1 parameters carry the placement, the ANDROID_ID set in init and "1.0".
        val opened: Intent = shadowOf(screen).nextStartedActivity
        val uri: Uri = opened.data!!
        assertEquals("/track/click", uri.path)
        assertEquals("place-1", uri.getQueryParameter("id"))
        assertEquals("android-id-1", uri.getQueryParameter("gaid"))
        assertEquals("1.0", uri.getQueryParameter("aff_sub1"))
        screen.findViewById<android.view.View>(R.id.close)!!.performClick()
    }

    @Test
    fun bannerViewPutsTheLoadedAdInItsContainer() {
        val banner = AdsBannerView(app)
        var loaded: Boolean? = null
        banner.loadAd("banner-1", object : AdsBannerView.OnAdLoadListener {
            override fun onAdLoadSuccess() { loaded = true }
            override fun onAdLoadFail() { loaded = false }
        })
        awaitMain { loaded != null }
        assertTrue(loaded!!)
        val container = banner.findViewById<FrameLayout>(R.id.container)!!
        // A loaded banner puts exactly one child view in its container.
        assertEquals(1, container.childCount)
    }

    @Test
    fun noAdFromTheServerAnswersLoadFailureAndNoScreen() {
        // With fill off, the reward load fails, and a later interstitial load returns null through
        // loadInstl.
        server.setFill(false)
        var failed = false
        AdsRewardAd.load(app, "reward-1", object : AdsRewardAd.AdsRewardAdLoadCallback {
            override fun onAdFailedToLoad() { failed = true }
            override fun onAdLoaded(ad: AdsRewardAd) {}
        })
        awaitMain { failed }
        assertEquals(null, loadInstl())
    }
}
