/*
 * Skips saving when key was queued in FileDownloader.pendingNames, removing it; otherwise saves
 * the body through FileSaveCoroutine on the IO dispatcher.
 */
package app.download2

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class RemoveCacheEntryCoroutine(
    private val manager: DownloadCallback,
    private val file: File,
    private val key: String,
    private val source: ResponseBody,
) {
    suspend fun run() {
        // A pending name is consumed instead of saving the file
        if (FileDownloader.pendingNames.remove(key)) return
        withContext(Dispatchers.IO) {
            FileSaveCoroutine(manager, file, key, source).run()
        }
        // Runs only after the IO save returns, back on the caller's context.
        FileDownloader.scanFile(file)
    }
}
