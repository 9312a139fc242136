package app.files

import android.content.Context
import java.io.File

/** Where a download's cover and its author's icon are cached, under filesDir/images. */
object FileHelper {
    @JvmStatic
    fun getVideoFile(context: Context, videoId: String): File = File(context.filesDir, "images/$videoId/cover.png")

    @JvmStatic
    fun getAuthorIconFile(context: Context, authorKey: String): File = File(context.filesDir, "images/$authorKey/author.png")
}
