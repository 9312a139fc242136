/*
 * Tests the rtb library against AdServers, which is started once for the class, so the list of
 * tracked URLs builds up from test to test. Each test first switches display and video fill on and
 * initialises MvsAdManager. The tests cover a banner bid and its win notice, and an interstitial
 * that falls back to native when no video bid comes. They also cover VAST parsing, a wrapper that
 * points back to itself, and a no-bid failure. awaitMain pumps the main looper until each
 * asynchronous callback or tracked request arrives.
 */
package com.melrenia

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melrenia.rtb.vast3.VASTModel
import com.melrenia.rtb.vast3.VASTParser
import org.robolectric.RuntimeEnvironment
import com.melrenia.rtb.MvsAdManager
import com.melrenia.rtb.ad.BaseFullScreenAd
import com.melrenia.rtb.ad.banner.BannerView
import com.melrenia.rtb.ad.instl.InstlActivity
import com.melrenia.rtb.ad.instl.InstlAd
import com.melrenia.rtb.ad.reward.RewardAd
import com.melrenia.rtb.ad.view.banner.BannerBannerView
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
class RtbLibraryTest {
    companion object {
        lateinit var server: AdServers

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AdServers.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun init() {
        server.setFill(true)
        // Both fill flags are reset, because single tests switch them off on the shared server.
        server.setVideoFill(true)
        var inited: Boolean? = null
        MvsAdManager.instance.init(app) { inited = it }
        awaitMain { inited != null }
        assertTrue(inited!!)
    }

    @Test
    fun bannerBidsOnTheConfiguredPortShowsTheMarkupAndSendsTheWinNotice() {
        // After init, the only bid URL is the server's rtb/bid with ssp=standin.
        assertEquals(listOf(server.base() + "rtb/bid?ssp=standin"), MvsAdManager.instance.rtbUrls.toList())
        // Win notices from earlier tests stay in the shared tracked list, so they are counted
        // first and skipped later.
        val winsBefore = server.tracked().count { it.startsWith("/track/win?") }
        val banner = BannerView(app)
        var loaded: Boolean? = null
        banner.loadAd("unit-1", object : BannerView.OnAdLoadListener {
            override fun onAdLoadSuccess() { loaded = true }
            override fun onAdLoadFail() { loaded = false }
        })
        awaitMain { loaded != null }
        assertTrue(loaded!!)
        banner.show()
        val container = banner.findViewById<FrameLayout>(R.id.container)!!
        // show() puts a BannerBannerView as the first child of the container.
        assertTrue(container.getChildAt(0) is BannerBannerView)
        awaitMain { server.tracked().count { it.startsWith("/track/win?") } > winsBefore }
        // Exactly one new win notice is expected, and it ends with the price 1.5.
        assertTrue(server.tracked().filter { it.startsWith("/track/win?") }.drop(winsBefore).single().endsWith("&price=1.5"))
    }

    @Test
    fun interstitialWithoutVideoBidFallsBackToNativeAndTracksItsImpression() {
        // With video fill off, the interstitial must still load, and the extra in the started
        // intent reads 2.
        server.setVideoFill(false)
        var loadedAd: InstlAd? = null
        InstlAd.load(app, "unit-2", object : InstlAd.InstlAdLoadCallback {
            override fun onAdLoaded(ad: InstlAd) { loadedAd = ad }
            override fun onAdFailedToLoad() {}
        })
        awaitMain { loadedAd != null }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        loadedAd!!.show(host, object : BaseFullScreenAd.ShowCallback {
            override fun onAdDisplay() { events += "display" }
            override fun onAdDisplayFail() { events += "fail" }
            override fun onAdHidden() { events += "hidden" }
            override fun onReward() { events += "reward" }
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(2, intent.getIntExtra("rtb_ad_type", 0))
        val screen = Robolectric.buildActivity(InstlActivity::class.java, intent).setup().get()
        awaitMain { screen.findViewById<TextView>(R.id.mvs_rtb_title)!!.text.toString() == "Native title" }
        // The native title appearing and both native tracking requests arriving are waited on
        // separately, since they come in over different calls.
        awaitMain { server.tracked().containsAll(listOf("/track/native-imp", "/track/native-event")) }
        screen.findViewById<View>(R.id.close)!!.performClick()
        // No reward callback fires for this interstitial, only display and hidden.
        assertEquals(listOf("display", "hidden"), events)
    }

    @Test
    fun vastParserReadsTheInlineMediaFileAndTrackers() {
        var model: VASTModel? = null
        // The parser answers through its listener, so the test waits on model instead of reading a
        // return value.
        VASTParser().parse(server.vastXml(), object : VASTParser.VASTParserListener {
            override fun parseSuccess(model2: VASTModel) { model = model2 }
            override fun parseFail(message: String) {}
        })
        awaitMain { model != null }
        val linear = model!!.vast!!.ad!![0].inLine!!.creatives!!.creative!![0].linear!!
        assertEquals(server.base() + "img/video.mp4", linear.mediaFiles!!.mediaFiles!![0].value)
        // The tracking events keep the XML's order: start, then complete.
        assertEquals(listOf("start", "complete"), linear.trackingEvents!!.trackings!!.map { it.event })
    }

    @Test
    fun aWrapperThatPointsBackEndsInFailure() {
        val requests = java.util.concurrent.atomic.AtomicInteger()
        // The loop server is created before the wrapper XML, because the wrapper's tag URI needs
        // its port.
        val loop = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        // The wrapper's tag URI points to the loop server, which answers with the same wrapper, so
        // every fetch leads to one more.
        val wrapper = "<VAST version=\"3.0\"><Ad id=\"w\"><Wrapper><VASTAdTagURI>http://127.0.0.1:${loop.address.port}/vast</VASTAdTagURI></Wrapper></Ad></VAST>"
        loop.createContext("/vast") { ex ->
            requests.incrementAndGet()
            val body = wrapper.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        loop.start()
        var failure: String? = null
        VASTParser().parse(wrapper, object : VASTParser.VASTParserListener {
            override fun parseSuccess(model: VASTModel) {}
            override fun parseFail(message: String) { failure = message }
        })
        try {
            // The server is stopped even if the wait times out.
            awaitMain { failure != null }
        } finally {
            loop.stop(0)
        }
        // Parsing the first string makes no request; the parser fetches the wrapper 6 times, then
        // reports failure.
        assertEquals(6, requests.get())
    }

    @Test
    fun noBidAnswersLoadFailure() {
        server.setFill(false)
        var failed = false
        RewardAd.load(app, "unit-3", object : RewardAd.RewardAdLoadCallback {
            override fun onAdLoaded(ad: RewardAd) {}
            override fun onAdFailedToLoad() { failed = true }
        })
        // awaitMain fails with "timed out" after 8 seconds if the failure callback never runs.
        awaitMain { failed }
    }
}
