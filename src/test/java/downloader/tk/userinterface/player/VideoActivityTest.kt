package downloader.tk.userinterface.player

import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.anythink.core.api.StandIn
import downloader.tk.TTApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videoplayer.ActivityTimerTask
import videoplayer.SeekBarListener

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    private val app = RuntimeEnvironment.getApplication() as TTApp

    @org.junit.Before
    fun setUp() {
        billing.BillingState.state = -1
    }

    @After
    fun tearDown() {
        StandIn.fill = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Job 1: the downloaded videos play in turn through ExoPlayer; next, mute, the tick and the 3 s hide. */
    @Test
    fun playsDownloadedVideosThroughTheList() {
        val first = PlayerTestData.downloadedVideo(app, "7001")
        val second = PlayerTestData.downloadedVideo(app, "7002")
        val controller = PlayerTestData.startPlayer(app, listOf(PlayerTestData.bean("7001"), PlayerTestData.bean("7002")), 0, 1)
        val activity = controller.get()
        val player = activity.player!!
        assertEquals(first.absolutePath, player.currentMediaItem!!.localConfiguration!!.uri.path)
        assertTrue(player.playWhenReady)
        assertEquals(View.INVISIBLE, activity.binding.downloadButton.visibility) // previous, on the first item
        assertEquals(View.VISIBLE, activity.binding.playButton.visibility) // next

        activity.binding.playButton.performClick()
        assertEquals(second.absolutePath, activity.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
        assertEquals(View.VISIBLE, activity.binding.downloadButton.visibility)
        assertEquals(View.INVISIBLE, activity.binding.playButton.visibility)

        activity.binding.executePendingBindings()
        activity.binding.nextButton.performClick() // the mute button
        ActivityTimerTask(activity, 1).run()
        idle()
        assertEquals(0f, activity.player!!.volume)

        SeekBarListener(activity).onProgressChanged(activity.binding.seekBar, 1500, true)
        assertEquals(1500L, activity.player!!.currentPosition)

        ActivityTimerTask(activity, 0).run()
        idle()
        assertEquals(View.GONE, activity.binding.controlsLayout.visibility)

        activity.binding.previousButton.performClick() // rotate: portrait asks for landscape
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        activity.binding.authorAvatar.performClick() // back, before the interstitial interval
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    /** Job 1: an mp3 item plays the music saved beside the post and spins its cover. */
    @Test
    fun playsMusicWithSpinningCover() {
        val music = PlayerTestData.downloadedMusic(app, "7003")
        val controller = PlayerTestData.startPlayer(app, listOf(PlayerTestData.bean("7003", "song")), 0, 2)
        val activity = controller.get()
        assertEquals(music.absolutePath, activity.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
        assertEquals(android.animation.ValueAnimator.INFINITE, shadowOf(activity.rotateAnimator).actualRepeatCount) // the cover spins
        assertEquals(View.VISIBLE, activity.binding.muteButton.visibility) // set as ringtone
        controller.pause().stop().destroy()
    }

    /** A download whose file is gone: the toast, the error state, and no player left. */
    @Test
    fun missingFileReportsError() {
        val activity = PlayerTestData.startPlayer(app, listOf(PlayerTestData.bean("7009")), 0, 1).get()
        assertEquals(app.getString(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.file_not_exist), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(1, activity.viewModel.errorState.value)
        assertEquals(null, activity.player)
    }

    /** Job 7: a non-VIP user leaving after the interval sees the interstitial, and the screen closes when it does. */
    @Test
    fun nonVipLeavingAfterIntervalSeesInterstitial() {
        PlayerTestData.downloadedVideo(app, "7004")
        StandIn.fill = true
        val activity = PlayerTestData.startPlayer(app, listOf(PlayerTestData.bean("7004")), 0, 1).get()
        activity.startTime = System.currentTimeMillis() - 31_000
        activity.finish()
        assertFalse(activity.isFinishing) // the ad is showing
        idle()
        assertTrue(activity.isFinishing) // closed with the ad
    }

    /** Job 7: a VIP user never gets one; the screen closes at once. */
    @Test
    fun vipLeavesWithoutInterstitial() {
        PlayerTestData.downloadedVideo(app, "7005")
        StandIn.fill = true
        app.sp.edit().putBoolean("tk_life_time", true).commit()
        billing.BillingState.state = -1
        val activity = PlayerTestData.startPlayer(app, listOf(PlayerTestData.bean("7005")), 0, 1).get()
        activity.startTime = System.currentTimeMillis() - 31_000
        activity.finish()
        assertTrue(activity.isFinishing)
    }
}
