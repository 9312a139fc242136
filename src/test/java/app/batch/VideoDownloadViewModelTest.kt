/*
 * Robolectric tests of VideoDownloadViewModel with the StandInServer rule answering its list
 * requests: an unknown author ends in the empty view, and a queued video with no URL ends the
 * batch.
 */
package app.batch

import android.os.Looper
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The batch list's model against the stand-in list API: an author no list source knows. */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadViewModelTest {
    @get:Rule val standIn = StandInServer()

    @Before
    fun start() {
        // Room refuses database work on the main thread, so the tables are cleared on a worker
        // thread, and join waits for that before each test.
        Thread { MyDataBase.instance.clearAllTables() }.apply { start(); join() }
    }

    @Test
    fun anAuthorWithNoVideosShowsTheEmptyView() {
        val vm = VideoDownloadViewModel(RuntimeEnvironment.getApplication())
        vm.query = "nobody_here"
        vm.loadVideoListIfIdle()
        val end = System.currentTimeMillis() + 15000
        // Results reach emptyLive through the main looper, so the loop idles it each pass, sleeps
        // 5 ms, and fails after 15000 ms.
        while (vm.emptyLive.value != true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for the empty view")
            Thread.sleep(5)
        }
        assertEquals(false, vm.busyLive.value)
        assertEquals(0, vm.videos.size)
    }

    @Test
    fun aQueuedVideoWithoutAUrlIsSkippedAndTheBatchEnds() {
        val vm = VideoDownloadViewModel(RuntimeEnvironment.getApplication())
        vm.pendingVideos.add(VideoBean("https://www.tiktok.com/@standin_chef/video/7300000000000000009", "7300000000000000009",
            null, null, null, null, null, null, null, null, null, null, null, true, false, false, false, null))
        // downloadingLive is raised by hand as if a batch were running; downloadNextVideo must
        // lower it when the only queued video cannot be fetched.
        vm.downloadingLive.value = true
        runBlocking { vm.downloadNextVideo() }
        assertEquals(false, vm.downloadingLive.value)
    }
}
