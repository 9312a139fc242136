/*
 * Holds a fetched response body with its target file, so run() streams it to disk through
 * FileDownloader.streamToFile on the IO dispatcher.
 */
package app.download2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File

class DownloadFileTask(private val callback: DownloadCallback, private val file: File, private val name: String, private val value: ResponseBody) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            FileDownloader.streamToFile(callback, file, name, value)
        }
    }

}
