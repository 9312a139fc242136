/*
 * Downloads the path at downloadPathIndex to targetFile by running DownloadToFileJob in a
 * coroutineScope and casting its result to Boolean; an out-of-range index throws first.
 */
package app.batch

import app.download2.DownloadToFileJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.File

suspend fun downloadVideo(downloadPaths: List<String>, downloadPathIndex: Int, targetFile: File) =
        coroutineScope(DownloadToFileJob(downloadPaths[downloadPathIndex], targetFile.absolutePath, null) as suspend CoroutineScope.() -> Any?) as Boolean
