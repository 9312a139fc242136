/*
 * Reloads the given video's database record by its video_id, as a nullable VideoBean.
 */
package app.download

import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean

class FetchVideoByIdCoroutine(private val video: VideoBean) {
    suspend operator fun invoke(): VideoBean? {
        return MyDataBase.instance.videoDao.queryVideoById(video.video_id)
    }
}
