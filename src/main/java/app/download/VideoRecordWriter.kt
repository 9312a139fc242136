package app.download

import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VideoRecordWriter(private val video: VideoBean, c: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Writes this video's record: the DAO's deleteVideo runs its insert (kind 0).
        MyDataBase.instance.videoDao.deleteVideo(video)
    }
}
