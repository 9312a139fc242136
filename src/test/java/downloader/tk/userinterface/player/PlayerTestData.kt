package downloader.tk.userinterface.player

import android.content.Context
import android.content.Intent
import app.files.FileHelper
import downloader.tk.model.VideoBean
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Downloads as the app's own download code leaves them, and a player started on them. */
object PlayerTestData {
    fun bean(id: String, music: String? = null) = VideoBean(
        "https://www.tiktok.com/@a/video/$id", id, null, null, null, "desc $id", "a1", "author", null,
        music, null, null, null, true, false, false, false, null
    )

    /** A downloaded video file (its content is not decoded by these tests). */
    fun downloadedVideo(context: Context, id: String): File =
        FileHelper.videoFile(context, id).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { it.toByte() }) }

    /** A photo post's downloaded images, in the post's folder. */
    fun downloadedImages(id: String, count: Int): List<File> = (1..count).map { n ->
        File(FileHelper.getVideoDir(id), "$n.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16) { n.toByte() }) }
    }

    /** A downloaded music file: <external files>/<id>/music.mp3. */
    fun downloadedMusic(context: Context, id: String): File =
        File(context.getExternalFilesDir(null), "$id/music.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { 7 }) }

    fun startPlayer(context: Context, beans: List<VideoBean>, pos: Int, type: Int): ActivityController<VideoActivity> {
        VideoActivity.sharedVideos.clear()
        VideoActivity.sharedVideos.addAll(beans)
        val intent = Intent(context, VideoActivity::class.java).putExtra("pos", pos).putExtra("_type", type)
        return Robolectric.buildActivity(VideoActivity::class.java, intent).setup()
    }
}
