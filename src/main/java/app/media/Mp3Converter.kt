/*
 * Starts saving a video's music as an mp3: a main-thread scope runs an Mp3DownloadStarter aimed at
 * the video's mp3 file.
 */
package app.media

import android.app.Application
import app.download2.Mp3DownloadStarter
import downloader.tk.model.VideoBean
import files.FileHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Saves a video's music as <external files dir>/<id>/music.mp3 through Mp3DownloadStarter. */
object Mp3Converter {
    @JvmStatic
    fun convert(app: Application, bean: VideoBean, callback: (Int, Int) -> Unit) {
        // A new scope on each call; the starter receives it and may launch further work there.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            Mp3DownloadStarter(FileHelper.mp3File(app, bean.video_id), bean, scope, callback).start()
        }
    }
}
