package app.batch

import download.downloadFile
import java.io.File

/**
 * downloadPathIndex must be within downloadPaths, otherwise IndexOutOfBoundsException is thrown.
 */
suspend fun downloadVideo(downloadPaths: List<String>, downloadPathIndex: Int, targetFile: File) =
        downloadFile(downloadPaths[downloadPathIndex], targetFile.absolutePath)
