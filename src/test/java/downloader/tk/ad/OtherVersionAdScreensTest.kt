/*
 * Runs InterCachingActivity and NativeBannerForInterActivity against the StandIn ad SDK, whose
 * static fill flag decides whether a request loads. The flag and the native and banner ads cached
 * in AdManagerHolder's shared state outlive a test, so @After resets all three. The interstitial
 * screen must finish with RESULT_OK when an ad loads, and otherwise after its 1 s timer. The
 * native banner screen must show the cached native ad, cache a banner from its load thread and
 * clear the native ad on destroy. It must also finish during setup when nothing can be shown.
 */
package downloader.tk.ad

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.anythink.core.api.StandIn
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.ad.topon.NativeBannerForInterActivity
import holder.AdManagerHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The other version's ad screens, which nothing in this app starts, run against the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionAdScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        // null is the flag's reset value between tests.
        StandIn.fill = null
        AdManagerHolder.getAdState().cachedNative = null
        AdManagerHolder.getAdState().cachedBanner = null
    }

    @Test
    fun interCachingShowsTheLoadedInterstitialElseClosesOnItsTimer() {
        // The same intent is reused for the filled run and the empty run.
        val intent = Intent(app, InterCachingActivity::class.java).putExtra("inter_type", "download")
        StandIn.fill = true
        val shown = Robolectric.buildActivity(InterCachingActivity::class.java, intent).setup().get()
        // idleMainLooper() runs only tasks already due, not the 1 s timer, so finishing here means
        // the ad path closed the screen.
        ShadowLooper.idleMainLooper()
        // loaded, shown and closed before the 1 s timer
        assertTrue(shown.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(shown).resultCode)

        // With no fill, no ad loads and the screen stays open until the looper clock is moved on
        // by 1 s.
        StandIn.fill = false
        val waiting = Robolectric.buildActivity(InterCachingActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertFalse(waiting.isFinishing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(waiting.isFinishing)
    }

    @Test
    fun nativeBannerForInterShowsTheCachedAdAndCachesTheNext() {
        StandIn.fill = true
        val state = AdManagerHolder.getAdState()
        // With fill on, this request loads a native ad that the screen takes from
        // state.cachedNative.
        state.cachedNative = ATNative(app, "YOUR_NATIVE_PLACEMENT_ID", null).also { it.makeAdRequest() }
        ShadowLooper.idleMainLooper()
        val intent = Intent(app, NativeBannerForInterActivity::class.java).putExtra("ad_type", "native")
        val controller = Robolectric.buildActivity(NativeBannerForInterActivity::class.java, intent).setup()
        val activity = controller.get()
        // The screen adds the native ad view as adContainer's first child; its title is "Title "
        // followed by the placement id given to ATNative.
        val ad = activity.binding.adContainer.getChildAt(0) as ATNativeAdView
        assertEquals("Title YOUR_NATIVE_PLACEMENT_ID", ad.findViewById<TextView>(R.id.native_ad_title)!!.text.toString())
        // its load thread caches a banner for the next time
        val deadline = System.currentTimeMillis() + 5000
        while (state.cachedBanner?.checkAdStatus()?.isReady != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(state.cachedBanner!!.checkAdStatus().isReady)
        activity.binding.btnClose.performClick()
        assertTrue(activity.isFinishing)
        // Destroying the screen must clear state.cachedNative.
        controller.destroy()
        assertNull(state.cachedNative)

        StandIn.fill = false
        // With no fill and no cached banner, a banner request makes the screen finish during
        // setup.
        state.cachedBanner = null
        val none = Robolectric.buildActivity(NativeBannerForInterActivity::class.java,
            Intent(app, NativeBannerForInterActivity::class.java).putExtra("ad_type", "banner")).setup().get()
        assertTrue(none.isFinishing)
    }
}
