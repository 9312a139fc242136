/*
 * Hands its callback, target file, name and response body to FileDownloader.streamToFile from a
 * suspending run.
 */
package app.download2

import java.io.File
import okhttp3.ResponseBody

class FileCopyCoroutine(
    private val manager: DownloadCallback,
    private val file: File,
    private val name: String,
    private val request: ResponseBody,
) {
    suspend fun run() {
        FileDownloader.streamToFile(manager, file, name, request)
    }
}
