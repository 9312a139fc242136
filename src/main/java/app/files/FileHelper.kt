package app.files

import android.content.Context
import android.os.Environment
import app.holders.AppContext
import prefs.PrefsUtil
import java.io.File

/**
 * Where the app keeps its downloads. A video is where the download code saves it (files.FileHelper:
 * <external files>/<video_id>/video.mp4); a photo post's images are in the folder <video_id>/ of
 * Download/tt_download/<first_open_t>/ on shared storage.
 */
object FileHelper {
    @JvmStatic
    fun downloadDir(): File = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "tt_download/" + PrefsUtil.getPrefs(AppContext.get()).getLong("first_open_t", 0L)
    )

    @JvmStatic
    fun videoFile(context: Context, videoId: String): File = files.FileHelper.getVideoFile(context, videoId)

    @JvmStatic
    fun getVideoFile(context: Context, videoId: String): File = videoFile(context, videoId)

    /** The folder of a photo post's images. */
    @JvmStatic
    fun getVideoDir(videoId: String?): File = File(downloadDir(), videoId ?: "")

    @JvmStatic
    fun getImagesDir(videoId: String?): File = getVideoDir(videoId)

    /** The cached icon of an author (keyed by author id, else video id), under filesDir/images. */
    @JvmStatic
    fun getAuthorIconFile(context: Context, authorKey: String): File = File(context.filesDir, "images/$authorKey/author.png")
}
