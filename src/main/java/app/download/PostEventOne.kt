package app.download

import downloader.tk.model.VideoBean
import events.DownloadStateEvent
import org.greenrobot.eventbus.EventBus

/**
 * Same steps as postEventThree; only the posted state differs (1).
 */
suspend fun postEventOne(bean: VideoBean,
                         vm  : VideoDownloadViewModel) {
    VideoDownloadViewModel.saveMp3File(vm, bean)
    EventBus.getDefault().post(DownloadStateEvent(1))
}
