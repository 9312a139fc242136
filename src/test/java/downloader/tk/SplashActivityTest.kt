package downloader.tk

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import billing.BillingState
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The launch gate: VIP users reach the main screen after 800 ms, others after the splash-ad attempt, 1 s to 5 s.
 * The app's own clock reads (System.currentTimeMillis) follow Robolectric's clock, and animation frames don't
 * move it, so app time passes only as the test idles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["downloader.tk"])
class SplashActivityTest {
    @Before
    fun unknownVipState() {
        BillingState.state = -1
        ShadowChoreographer.setPaused(true)
    }

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** Advances the main looper by [ms] and returns the activity the splash started by then, if any. */
    private fun startedWithin(splash: SplashActivity, ms: Long) =
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS).let { shadowOf(splash).nextStartedActivity }

    @Test
    fun vipUserReachesMainAfter800ms() {
        RuntimeEnvironment.getApplication().getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).edit()
            .putBoolean("tk_vip_year", true).commit()
        val splash = launch()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.logo)!!.visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.progress_bar)!!.visibility)
        assertNull(startedWithin(splash, 790))
        val main = startedWithin(splash, 20)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("splash", false))
        assertTrue(splash.isFinishing)
        // The bar follows the progress once animation frames run.
        ShadowChoreographer.setPaused(false)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val bar = splash.findViewById<ProgressBar>(R.id.progress_bar)!!
        assertTrue(bar.progress > 0)
        assertEquals(splash.progressLiveData.value, bar.progress)
    }

    @Test
    fun otherUserReachesMainAfterTheAdAttemptNoSoonerThanOneSecond() {
        val splash = launch()
        assertEquals(0, BillingState.state)
        // The ad stand-in answers no fill at once; the splash still holds until 1 s.
        assertNull(startedWithin(splash, 990))
        val main = startedWithin(splash, 20)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Started once: the 5 s cap does not start it again.
        assertNull(startedWithin(splash, 5000))
    }
}
