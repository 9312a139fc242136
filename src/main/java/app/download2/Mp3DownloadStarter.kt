/*
 * Starts an MP3 download for a video. An existing file only marks the record done (status 3) and
 * shows a toast. A missing music URL shows a failure toast and reports (0, 0). Otherwise it bumps
 * a counter in preferences and runs Mp3DownloadCoroutine on the IO dispatcher.
 */
package app.download2

import android.content.Context
import analytics.Analytics
import app.download.HomeHelpers
import app.download.VideoRecordWriter
import app.holders.AppContext
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class Mp3DownloadStarter(
    private val file: File,
    private val video: VideoBean,
    private val scope: CoroutineScope,
    private val callback: ((Int, Int) -> Unit)?
) {
    suspend fun start() {
        // A file already on disk counts as downloaded, so nothing is fetched.
        if (file.exists()) {
            video.is_mp3 = true
            video.mp3_status = 3
            VideoRecordWriter(video)(scope)
            HomeHelpers.showToast(R.string.mp3_has_downloaded)
            return
        }

        HomeHelpers.showToast(R.string.start_down_mp3)

        val url = video.music_url
        if (url == null) {
            HomeHelpers.showToast(R.string.download_mp3_fail_toast)
            // The callback gets (0, 0) when the download never starts.
            callback?.invoke(0, 0)
            return
        }

        Analytics.logEvent("download_start_mp3")
        val key = HomeHelpers.key()
        val k = HomeHelpers.key()
        // The counter is read with k and written with key, and both come from HomeHelpers.key().
        // A missing entry counts as 0.
        val i = AppContext.get()
            .getSharedPreferences("ttd_setting_bill", Context.MODE_PRIVATE).getInt(k, 0) + 1
        val e = AppContext.get().getSharedPreferences("ttd_setting_bill", Context.MODE_PRIVATE)
            .edit()
        e.putInt(key, i).apply()
        // The download runs on the IO dispatcher, and start() suspends until it returns.
        withContext(Dispatchers.IO) {
            Mp3DownloadCoroutine(video, url, file, scope, callback).run()
        }
    }
}
