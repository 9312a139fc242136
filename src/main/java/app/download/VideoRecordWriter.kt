package app.download

import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean

class VideoRecordWriter(private val video: VideoBean) {
    suspend operator fun invoke() {
        // Removes this video's record from the database; nothing is inserted.
        MyDataBase.instance.videoDao.deleteVideo(video)
    }
}
