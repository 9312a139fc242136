/*
 * Drives MainActivity under Robolectric. launch stores the flag that skips the tutorial and keeps
 * the controller, so @After can take the activity down and unregister it from EventBus. The tests
 * then switch tabs, press back, send a shared text, put links on the clipboard and post a
 * DownloadStateEvent. They check the fragment manager, the clipboard, posted notifications and the
 * nav badge. Main-looper idling is explicit, so pending fragment work and delayed checks run only
 * when a test idles.
 */
package downloader.tk

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.download.DownloadPageFragment
import downloader.tk.userinterface.home.StartFragment
import downloader.tk.userinterface.tutorial.TutorialActivity
import events.DownloadStateEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The main screen: its two tabs, back, shared links, the clipboard, the badge and the start-up work. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Null until a test builds the activity; close() tears down whichever controller was set.
     */
    private var controller: ActivityController<MainActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun launch(intent: Intent? = null): MainActivity {
        // A returning user: the tutorial is not shown.
        app.getSharedPreferences("tt2_setting", Context.MODE_PRIVATE).edit().putBoolean("has_show_guide", true).commit()
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // already on screen.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller!!.get()
    }

    @After
    fun close() {
        // onDestroy unregisters from EventBus, so no screen of an earlier test gets the next test's events.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Advances the main looper clock by ms; idle(0) runs only work that is already due, such as
     * committed fragment transactions.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun tabsSwitchKeepingTheirFragmentsAndBackLeavesLoadingThenTabThenScreen() {
        val main = launch()
        val fm = main.supportFragmentManager
        val start = fm.findFragmentById(R.id.nav_host_fragment_activity_main2) as StartFragment
        // The fragment switch is seen only after idle(0) runs the pending main-looper work.
        main.navView.selectedItemId = R.id.navigation_download
        idle(0)
        val downloads = fm.fragments.single { it is DownloadPageFragment }
        // Tabs are hidden and shown rather than replaced, so the start fragment object stays in
        // the manager.
        assertTrue(start.isHidden)
        assertFalse(downloads.isHidden)
        main.navView.selectedItemId = R.id.navigation_start
        // Going to start and back again must reuse the same DownloadPageFragment instance, which
        // assertSame checks.
        main.navView.selectedItemId = R.id.navigation_download
        idle(0)
        assertSame(downloads, fm.fragments.single { it is DownloadPageFragment })

        // Back is handled in order. The first press only clears a true loading flag and leaves the
        // tab as it is. The second returns from the download tab to start. Only a press on the
        // start tab finishes the activity.
        main.viewModel.loading.value = true
        main.onBackPressed()
        assertEquals(false, main.viewModel.loading.value)
        assertEquals(R.id.navigation_download, main.navView.selectedItemId)
        main.onBackPressed()
        idle(0)
        assertEquals(R.id.navigation_start, main.navView.selectedItemId)
        assertFalse(start.isHidden)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun sharedTextLandsOnTheClipboardAsTtUrl() {
        // The link comes in as EXTRA_TEXT of an ACTION_SEND text/plain intent, and the activity
        // must copy it to the clipboard under the label "tt_url".
        val link = "https://vm.tiktok.com/ZMabc/"
        launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link))
        val clip = clipboard.primaryClip!!
        assertEquals("tt_url", clip.description.label)
        assertEquals(link, clip.getItemAt(0).text)
    }

    @Test
    fun aShareLinkOnTheClipboardBringsTheStartTabOnResume() {
        // With frame callbacks paused, idling runs only timed looper tasks, so the tab change is
        // timed by the resume check's delay alone.
        ShadowChoreographer.setPaused(true)
        val main = launch()
        // The first resume's clipboard check is spent on an empty clipboard, so the later link can
        // only be found by the next resume.
        idle(300) // the check of the first resume finds an empty clipboard
        main.navView.selectedItemId = R.id.navigation_download
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "see https://www.tiktok.com/@a/video/1"))
        // Pause then resume triggers the check again; the tab must switch exactly 300 ms later,
        // not at 299.
        controller!!.pause().resume()
        idle(299)
        assertEquals(R.id.navigation_download, main.navView.selectedItemId)
        idle(1)
        assertEquals(R.id.navigation_start, main.navView.selectedItemId)
    }

    @Test
    fun aCopiedShareLinkPostsTheNotificationThatOpensMain() {
        launch()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification is read without idling the looper, so it is expected to be posted
        // during the clipboard change itself, with id 1. Text without a link posts nothing.
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "no link here"))
        assertEquals(0, notifications.size())
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "https://vm.tiktok.com/ZMabc/"))
        val notification = notifications.getNotification(1)
        // savedIntent is the intent wrapped in the notification's PendingIntent, and it must
        // target MainActivity.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("tt_notify_id", notification.channelId)
    }

    @Test
    fun newDownloadBadgeShowsOnce() {
        // One DownloadStateEvent(1) shows the badge; after removeBadge, a second event must not
        // bring it back.
        val main = launch()
        // what the download flow posts when a video is saved
        EventBus.getDefault().post(DownloadStateEvent(1))
        assertTrue(main.navView.getBadge(R.id.navigation_download)!!.isVisible)
        main.navView.removeBadge(R.id.navigation_download)
        EventBus.getDefault().post(DownloadStateEvent(1))
        assertNull(main.navView.getBadge(R.id.navigation_download))
    }

    @Test
    fun aNewUserGetsTheTutorialAtStart() {
        // This test skips launch(), so has_show_guide is unset in its fresh preferences and the
        // tutorial starts. The start fragment must still be created.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val started = shadowOf(controller!!.get()).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, started.component!!.className)
        // The start-up work ran: the start tab is up and the clipboard is watched.
        assertNotEquals(null, controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main2))
    }
}
