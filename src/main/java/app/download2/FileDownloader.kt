/*
 * Downloads a URL to a file. downloadFile builds a Retrofit client for the URL's host, fetches the
 * body and passes it to streamToFile. streamToFile writes to a temporary sibling file, reports
 * percent progress on the main thread and renames the file into place when done. pendingNames is
 * shared state that stops a running stream by its name, and MainActivity counters track active
 * downloads and bytes received. scanFile separately sends a media-scan broadcast for a file.
 */
package app.download2

import android.content.Intent
import android.net.Uri
import app.parser.RetrofitFactory
import app.parser.TkApi
import downloader.tk.MainActivity
import downloader.tk.TTApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URL

object FileDownloader {
    /**
     * When a name is in this list, streamToFile removes it after the next chunk, deletes the
     * partial file and stops.
     */
    @JvmField
    val pendingNames = ArrayList<String>()

    //使文件在设备上可见
    @JvmStatic
    fun scanFile(tempFile: File) {
        // A missing file returns without sending any broadcast.
        if (!tempFile.exists()) return
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(tempFile)
        scanIntent.data = uri
        val context = TTApp.instance()
        context.sendBroadcast(scanIntent)
    }

    suspend fun downloadFile(name: String, file: File, callback: DownloadCallback) {
        // This is decremented in finally, so the count stays balanced when the fetch or stream
        // throws.
        MainActivity.downloadingCount++
        try {
            // The base URL is the scheme, the host and a trailing slash, so any port and path are
            // dropped.
            val baseUrl = URL(name).protocol + "://" + URL(name).host + "/"
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.client(RetrofitFactory.client.value as OkHttpClient)
            val retrofit = builder.build()
            if (file.parentFile?.exists() ?: false) {
            } else {
                file.parentFile?.mkdirs()
            }
            val fetcher = retrofit.create(TkApi::class.java)
            val value = fetcher.fetchByUrl(name, TTApp.instance().headerValue)
            coroutineScope {
                streamToFile(callback, file, name, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onStart()
        } finally {
            MainActivity.downloadingCount--
        }
    }

    /** An existing target is removed first so the rename can take its name; onFinish follows a rename. */
    private suspend fun moveIntoPlace(tempFile: File, file: File, callback: DownloadCallback) {
        file.takeIf { it.exists() }?.delete()
        if (tempFile.renameTo(file)) {
            withContext(Dispatchers.Main) {
                callback.onFinish()
            }
        }
    }

    suspend fun streamToFile(
        callback: DownloadCallback,
        file: File,
        name: String,
        value: ResponseBody
    ) {
        val input = value.byteStream()
        val length = value.contentLength()
        var output: OutputStream? = null
        // Bytes go to "<path>.1" first, so the target name only appears once the download is
        // complete.
        val tempFile = File("${file.path}.1")
        try {
            output = FileOutputStream(tempFile)
            var lastPercent = 0
            val buffer = ByteArray(1024)
            var read: Int
            var totalRead = 0L
            var isDeleted = false
            // A chunk is read before isDeleted is checked, so the loop ends on the pass after a
            // cancel.
            while (input.read(buffer).also { read = it } != -1 && !isDeleted) {
                output.write(buffer, 0, read)
                totalRead += read
                // This running total is shared across all downloads and is never reset here.
                MainActivity.usedData += read
                // Integer division is used here, so 1500 of 2048 bytes gives 73. With an unknown
                // length this stays 0 and equals lastPercent, so onProgress never fires.
                val percent = if (length > 0) (totalRead * 100 / length).toInt() else 0
                if (percent != lastPercent) {
                    withContext(Dispatchers.Main) {
                        callback.onProgress(percent)
                    }
                }
                // When the count reaches the full length, this gives exactly 100 and moves the
                // file into place inside the loop.
                if (percent == 100) {
                    moveIntoPlace(tempFile, file, callback)
                }
                lastPercent = percent
                // A cancelled download is listed here; drop its partial file and stop
                pendingNames.iterator().apply {
                    while (this.hasNext()) {
                        // Names are compared as plain strings, and only the first match is
                        // removed.
                        if (this.next() == name) {
                            this.remove()
                            tempFile.delete()
                            isDeleted = true
                            break
                        }
                    }
                }
            }
            // Without a known length, the end of the stream marks completion.
            if (length <= 0 && !isDeleted) {
                moveIntoPlace(tempFile, file, callback)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                callback.onStart()
            }
            e.printStackTrace()
        } finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input close.
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }
}
