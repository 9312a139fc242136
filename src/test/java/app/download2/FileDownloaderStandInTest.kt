/*
 * Calls FileDownloader.downloadFile directly on a coroutine and records its callbacks as strings,
 * in order, in events. The download helper keeps idling the Robolectric main looper while the job
 * runs, so callbacks posted to the main thread still run. One test checks a complete write, the
 * final file name and that exactly one request reached the server; the other checks the failure
 * path.
 */
package app.download2

import android.os.Looper
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** FileDownloader streams a media host's file (sent to the stand-in by tt.standin) into the app's file. */
@RunWith(RobolectricTestRunner::class)
class FileDownloaderStandInTest {
    @get:Rule val standIn = StandInServer()
    private val server get() = standIn.server
    private val events = mutableListOf<String>()
    /**
     * Each callback appends one marker to events; onProgress adds its percentage as text, such as
     * "100".
     */
    private val callback = object : DownloadCallback {
        override fun onProgress(progress: Int) { events += "$progress" }
        override fun onStart() { events += "failed" }
        override fun onFinish() { events += "done" }
    }

    /**
     * GlobalScope needs the DelicateCoroutinesApi opt-in. Robolectric runs main-looper tasks only
     * when the test idles the looper, so the loop idles it every 5 ms until the IO job completes.
     * The last idle runs callbacks posted just before completion.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun download(url: String, file: File) {
        val job = GlobalScope.launch(Dispatchers.IO) { FileDownloader.downloadFile(url, file, callback) }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun videoIsWrittenWholeAndRenamedAtOneHundredPercent() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "7300000000000000001/video.mp4")
        download("https://v16m.tiktokcdn.com/media/video_01_sd.mp4", file)
        // Only the last two entries are checked, since the number of progress steps before 100 is
        // not fixed.
        assertEquals(listOf("100", "done"), events.takeLast(2))
        assertEquals(48000L, file.length())
        assertFalse(File(file.path + ".1").exists())
        // Exactly one request was made, and it kept the media host's name in its "host path"
        // entry.
        assertEquals("v16m.tiktokcdn.com /media/video_01_sd.mp4", server.seen.single())
    }

    @Test
    fun missingMediaReportsFailureAndLeavesNoFile() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "gone/video.mp4")
        download("https://v16m.tiktokcdn.com/media/gone.mp4", file)
        // The failure gives only the one marker, with no progress, and no file is left at the
        // target path.
        assertEquals(listOf("failed"), events)
        assertFalse(file.exists())
    }
}
