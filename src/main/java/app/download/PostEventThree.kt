package app.download

import downloader.tk.model.VideoBean
import events.DownloadStateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Same steps as postEventOne; only the posted state differs (3).
 */
suspend fun postEventThree(bean: VideoBean,
                           vm  : VideoDownloadViewModel) {
    VideoDownloadViewModel.saveMp3File(vm, bean)
    EventBus.getDefault().post(DownloadStateEvent(3))
}
