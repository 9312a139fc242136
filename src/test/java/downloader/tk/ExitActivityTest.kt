/*
 * Checks the exit screen's session summary. It seeds the static session fields on MainActivity and
 * the stored "d_count" before building the activity, because the activity reads them during setup.
 * It then asserts the bound texts and the hidden cover image, and checks that the exit button
 * finishes the activity.
 */
package downloader.tk

import android.view.View
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PrefsUtil

@RunWith(RobolectricTestRunner::class)
class ExitActivityTest {
    @Test
    fun showsTheSessionAndExits() {
        // 3,725,000 ms is 1 h 2 min 5 s; the regex also accepts 6 s in case a second ticks over
        // before the text is set.
        MainActivity.startTime = System.currentTimeMillis() - 3_725_000L
        // 1536 bytes divided by 1024 is 1.5, which should read "1.50 KB".
        MainActivity.usedData = 1536L
        MainActivity.startDownloadCount = 2
        MainActivity.downloadingCount = 1
        // With no cover URL, the image view is expected to be GONE.
        MainActivity.lastCoverUrl = null
        PrefsUtil.getPrefs(TTApp.context).edit().putInt("d_count", 5).commit()

        val activity = Robolectric.buildActivity(ExitActivity::class.java).setup().get()
        val b = activity.binding
        assertTrue(b.onlineTime.text.toString().matches(Regex("Time online\n1h2m[56]s")))
        assertEquals("Data used\n1.50 KB", b.usedData.text.toString())
        assertEquals("3 downloads completed", b.downloadComplete.text.toString())
        assertEquals("1 downloading", b.downloading.text.toString())
        assertEquals(View.GONE, b.img.visibility)

        b.exit.performClick()
        assertTrue(activity.isFinishing)
    }
}
