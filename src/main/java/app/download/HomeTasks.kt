package app.download

import downloader.tk.model.VideoBean
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

// The coroutine blocks VideoDownloadViewModel launches, under the names it gives them; each runs the
// suspend function of this package that does the work.

/** A saved video: postEventOne. */
class VideoCompleteTask(private val bean: VideoBean, private val vm: VideoDownloadViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = postEventOne(bean, vm)
}

/** Saved images: postEventThree. */
class ImageCompleteTask(private val bean: VideoBean, private val vm: VideoDownloadViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = postEventThree(bean, vm)
}

/** The first successful download: tempFileCreator. */
class FirstDownloadTask(c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = tempFileCreator()
}

/** A download starts: prefetchTaskA. */
class QueueStartTask(c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = prefetchTaskA()
}

/** A video download: videoDownloadJob. */
class VideoDownloadJob(
    private val url: String, private val file: File, private val vm: VideoDownloadViewModel, private val bean: VideoBean,
    c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = videoDownloadJob(url, file, vm, bean)
}

/** A photo post's images: imageBatchDownloader. */
class ImageBatchDownloader(private val bean: VideoBean, private val vm: VideoDownloadViewModel, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = imageBatchDownloader(bean, vm)
}
