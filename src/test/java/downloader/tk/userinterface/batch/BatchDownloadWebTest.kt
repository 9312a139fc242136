/*
 * Drives BatchDownloadActivity and BatchDownloadService under Robolectric, with the StandInServer
 * rule serving pages and the Room database emptied before each test. The activity test passes a
 * username through the "url" extra and checks the shown name, the author page the WebView loads
 * under the server's base URL, and the progress bar. The service test fills the static
 * pendingDataMap, starts the service with the "dataMap" flag, and pumps the main looper until the
 * batch settles. It then checks the saved id, the failed queue and the file on disk.
 */
package downloader.tk.userinterface.batch

import android.content.Intent
import android.os.Looper
import android.view.View
import downloader.tk.database.MyDataBase
import downloader.tk.model.BatchDownloadItemInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The WebView batch (another version nothing starts) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BatchDownloadWebTest {
    @get:Rule val standIn = StandInServer()
    private val server get() = standIn.server

    @Before
    fun start() {
        // Room's clearAllTables must not run on the main thread, so it runs on its own thread, and
        // join holds the test until the tables are empty.
        Thread { MyDataBase.instance.clearAllTables() }.apply { start(); join() }
    }

    @Test
    fun screenOpensTheAuthorsPageThroughTheStandIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BatchDownloadActivity::class.java).putExtra("url", "standin_chef")
        val activity = Robolectric.buildActivity(BatchDownloadActivity::class.java, intent).setup().get()
        assertEquals("standin_chef", activity.binding.username.text.toString())
        // The expected address is the server's base URL followed by the host and "@username", so
        // the author page request goes to the test server and not to the live site.
        assertEquals(server.baseUrl() + "/www.tiktok.com/@standin_chef", shadowOf(activity.webView).lastLoadedUrl)
        // Flushes pending data-binding work so that the progress bar's visibility reflects the
        // bound state before it is read.
        activity.binding.executePendingBindings()
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
    }

    @Test
    fun serviceDownloadsTheParsedPostAndKeepsTheFailedOneForRetry() {
        val good = "https://www.tiktok.com/@standin_chef/video/7300000000000000001"
        val unknown = "https://www.tiktok.com/@nobody/video/7399999999999999999"
        // The map is static and keyed by post URL, and it is filled before the service starts so
        // that startCommand finds both entries.
        BatchDownloadService.pendingDataMap = hashMapOf(
            good to BatchDownloadItemInfo("standin_chef", null, null, good, null, null, "video", null, 0),
            unknown to BatchDownloadItemInfo("nobody", null, null, unknown, null, null, "video", null, 1)
        )
        val service = Robolectric.buildService(BatchDownloadService::class.java, Intent().putExtra("dataMap", true))
            .create().startCommand(0, 1).get()
        val end = System.currentTimeMillis() + 15000
        // Leaves the loop only when all three hold at once: downloading has stopped, one entry has
        // failed and one id has been saved. Each pass runs the queued main-looper work and then
        // sleeps so background threads can advance, and the loop gives up after 15 seconds.
        while (service.m_isDownloading || service.failedQueue.isEmpty() || downloadedIds().isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for the batch")
            Thread.sleep(5)
        }
        assertEquals(listOf("7300000000000000001"), downloadedIds())
        // The failed entry stays in failedQueue under its URL key, ready for a retry.
        assertEquals(setOf(unknown), service.failedQueue.keys)
        assertTrue(app.files.FileHelper.videoFile(service, "7300000000000000001").length() > 0)
    }

    /**
     * runBlocking makes the test thread wait for the DAO result.
     */
    private fun downloadedIds(): List<String> = runBlocking { MyDataBase.instance.videoDao().queryDownloadedVideoIds() }
}
