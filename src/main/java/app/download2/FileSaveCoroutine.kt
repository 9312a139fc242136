/*
 * Suspending wrapper that passes its callback, file, tag and response body unchanged to
 * FileDownloader.streamToFile.
 */
package app.download2

import java.io.File
import okhttp3.ResponseBody

class FileSaveCoroutine(
    private val manager: DownloadCallback,
    private val file: File,
    private val tag: String,
    private val request: ResponseBody,
) {
    suspend fun run() {
        FileDownloader.streamToFile(manager, file, tag, request)
    }
}
