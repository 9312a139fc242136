/*
 * Hands the continuation to saveMp3File, going on at once or after it resumes, then posts
 * DownloadStateEvent(1) on the default EventBus.
 */
package app.download

import downloader.tk.model.VideoBean
import events.DownloadStateEvent
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun postEventOne(bean: VideoBean,
                         vm  : VideoDownloadViewModel) {
    suspendCoroutineUninterceptedOrReturn<Unit> { VideoDownloadViewModel.saveMp3File(vm, bean, it) }
    EventBus.getDefault().post(DownloadStateEvent(1))
}
