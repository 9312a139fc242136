/*
 * Robolectric tests of the app's ads, driven by StandIn's static switches: fill decides whether
 * any ad loads, and ecpm sets a placement's price. They check that HomeAdController shows
 * whichever of native and banner pays more, that SplashAdManager runs its continuation once per
 * load with or without fill, and that the house banner shows a built-in item linking to the Play
 * Store.
 */
package app.ads

import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.StandIn
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.lib.def_ad_lib.ad.banner.DefaultBannerAdView
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.ad.topon.SplashAdShowActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppAdsTest {
    @After
    fun reset() {
        // StandIn's fields are static, so they are cleared after each test to keep one test's fill
        // and prices out of the next.
        StandIn.fill = null
        StandIn.ecpm.clear()
    }

    /** Native and banner requested together, as the start tab does; the higher eCPM shows. */
    private fun homeAds(): HomeAdController {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val card = CardView(activity)
        activity.setContentView(card)
        val ads = HomeAdController(card, activity)
        ads.nativeLoading = true
        ads.bannerLoading = true
        // Each request gets its own AdListener over the same controller, so both results land in
        // one place.
        ads.atNative = ATNative(activity, "YOUR_NATIVE_PLACEMENT_ID", AdListener(ads))
        ads.atNative?.makeAdRequest()
        val banner = ATBannerView(activity)
        ads.bannerView = banner
        banner.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
        banner.setBannerAdListener(AdListener(ads))
        banner.loadAd()
        // Runs the posted load callbacks so both results have reached the controller before it is
        // returned.
        ShadowLooper.idleMainLooper()
        return ads
    }

    @Test
    fun homeAdsShowTheHigherEcpmAndNothingWithoutFill() {
        StandIn.fill = true
        // 2.0 makes the banner the winner; the second round lowers it to 0.5 so the native ad
        // wins.
        StandIn.ecpm["YOUR_BANNER_PLACEMENT_ID"] = 2.0
        val bannerWins = homeAds()
        assertTrue(bannerWins.container.getChildAt(0) is ATBannerView)

        StandIn.ecpm["YOUR_BANNER_PLACEMENT_ID"] = 0.5
        val nativeWins = homeAds()
        val shown = nativeWins.container.getChildAt(0) as ATNativeAdView
        // The expected title is "Title " followed by the native placement id.
        assertEquals("Title YOUR_NATIVE_PLACEMENT_ID", shown.findViewById<TextView>(R.id.native_ad_title)!!.text.toString())
        // the dislike button closes it
        shown.findViewById<android.view.View>(R.id.native_ad_close)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, nativeWins.container.childCount)

        StandIn.fill = false
        // With fill off neither request fills, so the container stays empty.
        assertEquals(0, homeAds().container.childCount)
    }

    @Test
    fun splashAdShowsThenTheSplashGoesOn() {
        StandIn.fill = false
        var done = 0
        // With fill off, one idle is enough for the continuation to run once.
        SplashAdManager.instance.loadSplashAd { done++ }
        ShadowLooper.idleMainLooper()
        assertEquals(1, done)

        StandIn.fill = true
        SplashAdManager.instance.loadSplashAd { done++ }
        ShadowLooper.idleMainLooper()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val started = shadowOf(app).nextStartedActivity
        // With fill the manager starts SplashAdShowActivity instead; the continuation runs only
        // after that activity is set up, and the manager then drops its current ad.
        assertEquals(SplashAdShowActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(SplashAdShowActivity::class.java, started).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(2, done)
        assertNull(SplashAdManager.instance.current)
    }

    @Test
    fun houseBannerShowsAShippedItemAndOpensItsLink() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val banner = DefaultBannerAdView(activity, null)
        val title = banner.findViewById<TextView>(R.id.title_text)!!.text.toString()
        // The house banner picks one of two built-in items, so either title passes.
        assertTrue(title, title == "Video Player" || title == "Photo Saver")
        banner.findViewById<android.view.View>(R.id.title)!!.performClick()
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Clicking the title opens an ACTION_VIEW intent for the item's Play Store details page.
        assertTrue(opened.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
    }
}
