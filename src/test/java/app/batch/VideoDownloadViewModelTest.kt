package app.batch

import android.os.Looper
import app.parser.TikwmSource
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ParseServer

/** The batch list's model against the stand-in list API: author standin_chef has 4 posts, 2 a page. */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadViewModelTest {
    private lateinit var server: ParseServer

    @Before
    fun start() {
        server = ParseServer(0, Paths.get("stubs/standin/catalog.json")).start()
        System.setProperty("tt.standin", server.baseUrl())
        Thread { MyDataBase.instance.clearAllTables() }.apply { start(); join() }
    }

    @After
    fun stop() {
        System.clearProperty("tt.standin")
        server.stop()
    }

    private fun load(vm: VideoDownloadViewModel, size: Int) {
        vm.loadVideoListIfIdle()
        val end = System.currentTimeMillis() + 15000
        while (!(vm.videos.size == size && vm.loadingLive.value == false)) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $size videos")
            Thread.sleep(5)
        }
    }

    @Test
    fun firstPageMarksDownloadedVideosAndLaterPagesFollowTheCursorToTheEnd() {
        val saved = VideoBean("https://www.tiktok.com/@standin_chef/video/7300000000000000001", "7300000000000000001",
            null, null, null, null, null, null, null, null, null, null, null, true, false, false, false, null)
        saved.video_status = 3
        runBlocking { MyDataBase.instance.videoDao().insert(saved) }
        val vm = VideoDownloadViewModel(RuntimeEnvironment.getApplication())
        vm.query = "standin_chef"
        load(vm, 2)
        assertEquals(1, vm.sourceType)
        assertEquals(listOf("7300000000000000001"), vm.videos.filter { it.downloaded }.map { it.video_id })
        assertEquals(false, vm.emptyLive.value)
        load(vm, 4)
        assertEquals(4, vm.videos.map { it.video_id }.toSet().size)
        assertFalse(TikwmSource.api.enabled)
    }

    @Test
    fun anAuthorWithNoVideosShowsTheEmptyView() {
        val vm = VideoDownloadViewModel(RuntimeEnvironment.getApplication())
        vm.query = "nobody_here"
        vm.loadVideoListIfIdle()
        val end = System.currentTimeMillis() + 15000
        while (vm.emptyLive.value != true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for the empty view")
            Thread.sleep(5)
        }
        assertEquals(false, vm.busyLive.value)
        assertEquals(0, vm.videos.size)
    }
}
