package app.download3

import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import java.io.File

/** Writes and deletes downloads: the video_bean row and, on delete, the downloaded files. */
object VideoRepository {
    /** Insert or replace the row. */
    suspend fun m(video: VideoBean) {
        MyDataBase.instance.videoDao.insert(video)
    }

    /** Saves the row; isSaveMedia also marks the download as done. */
    suspend fun r(video: VideoBean, isSaveMedia: Boolean) {
        if (isSaveMedia) video.video_status = 3
        MyDataBase.instance.videoDao.insert(video)
    }

    /** Deletes the row; deleteFiles also removes <external files>/<video_id>/, its cached images and a photo post's image folder. */
    suspend fun u(video: VideoBean, deleteFiles: Boolean) {
        MyDataBase.instance.videoDao.delete(video)
        if (deleteFiles) {
            val context = app.holders.AppContext.get()
            File(context.getExternalFilesDir(null), video.video_id).deleteRecursively()
            File(context.filesDir, "images/${video.video_id}").deleteRecursively()
            app.files.FileHelper.getImagesDir(video.video_id).deleteRecursively()
        }
    }
}
