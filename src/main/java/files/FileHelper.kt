package files

import android.content.Context
import android.os.Environment
import prefs.PrefsUtil
import java.io.File

/**
 * Where the app keeps what it downloads. Its own files: <external files dir>/<video id>/ (video.mp4, music.mp3).
 * The copies it shows in the gallery: Download/tt_download/<first_open_t>/ (<id>.mp4, <id>_<n>.jpg).
 * Callers name the same files in several ways (videoFile/getVideoFile/getHdVideoFile, savedVideoFile/getExportFile/
 * getVideoFileByQuality, mp3File/getImageFile(context, id), imageFile/getImageFile(n, id), and getFile(kind, id) for n = 0).
 */
object FileHelper {
    @JvmStatic
    fun getVideoFile(context: Context, id: String?): File = File(context.getExternalFilesDir(null), "$id/video.mp4")

    @JvmStatic
    fun videoFile(context: Context, id: String?): File = getVideoFile(context, id)

    @JvmStatic
    fun getHdVideoFile(context: Context, id: String?): File = getVideoFile(context, id)

    @JvmStatic
    fun mp3File(context: Context, id: String?): File = File(context.getExternalFilesDir(null), "$id/music.mp3")

    @JvmStatic
    fun getImageFile(context: Context, id: String?): File = mp3File(context, id)

    /** The public folder of the downloads, as the settings screen shows it; made when missing. */
    @JvmStatic
    fun getExportDir(): File = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        "tt_download/" + PrefsUtil.getFirstOpenTime()
    ).apply { mkdirs() }

    @JvmStatic
    fun getExportFile(kind: Int, id: String?): File = File(getExportDir(), "$id.mp4")

    @JvmStatic
    fun savedVideoFile(kind: Int, id: String?): File = getExportFile(kind, id)

    @JvmStatic
    fun getVideoFileByQuality(kind: Int, id: String?): File = getExportFile(kind, id)

    /** A photo post's first image (index 0), as the detail page checks it. */
    @JvmStatic
    fun getFile(kind: Int, id: String?): File = getImageFile(0, id)

    /** A photo post's image, in the post's folder that the photo viewer and the wallpaper screen list. */
    @JvmStatic
    fun getImageFile(index: Int, id: String?): File =
        File(app.files.FileHelper.getVideoDir(id).apply { mkdirs() }, "${id}_$index.jpg")

    @JvmStatic
    fun imageFile(index: Int, id: String?): File = getImageFile(index, id)
}
