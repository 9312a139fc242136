/*
 * Marks the video record as an MP3 in progress and saves it, then downloads the URL into the file,
 * with DownloadCallback2 relaying progress to the optional callback.
 */
package app.download2

import app.download.VideoRecordWriter
import app.media.MediaHelper
import downloader.tk.model.VideoBean
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class Mp3DownloadCoroutine(
    private val video: VideoBean,
    private val url: String,
    private val file: File,
    private val scope: CoroutineScope,
    private val callback: ((Int, Int) -> Unit)?
) {
    suspend fun run() {
        video.is_mp3 = true
        // Status 1 here; the paths that find a finished MP3 set 3.
        video.mp3_status = 1
        VideoRecordWriter(video)(scope)

        val callback = DownloadCallback2(scope, callback, video)
        MediaHelper().downloadFile(url, file, callback)
    }
}
