/*
 * Ensures a hidden tmp file exists under the public Downloads folder in tt_download. When it is
 * missing, its folder is created and a TimestampWriter job runs for it on the IO dispatcher.
 * videoBeanFetcher checks this same path.
 */
package app.download

import android.os.Environment
import app.download2.TimestampWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun tempFileCreator() {
    // 1) build target file handle
    val dir  = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS)
    val file = File(dir, "tt_download/.tmp_file")

    // 2) create only when missing
    if (!file.exists()) {
        file.parentFile?.mkdirs()
        val writerJob = TimestampWriter(file, null)
        withContext(Dispatchers.IO, writerJob as suspend CoroutineScope.() -> Any?)
    }
}
