package app.download2

import java.io.File
import wg.w0_2

class FileCopyCoroutine(
    private val manager: DownloadCallback,
    private val file: File,
    private val name: String,
    private val request: w0_2,
) {
    /**
     * Writes through FileDownloader.streamToFile on whatever dispatcher the caller uses.
     */
    suspend fun run() {
        FileDownloader.streamToFile(manager, file, name, request)
    }
}
