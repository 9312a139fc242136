package ke

import app.batch.insertVideo
import downloader.tk.model.VideoBean

/** Saves a batch item's row (video_bean) so the downloads tab lists it; its video_status tells how far it got. */
object VideoSaver {
    suspend fun saveVideo(bean: VideoBean) {
        insertVideo(bean)
    }
}
