package app.download

import app.download2.FileDownloader
import app.holders.AppContext
import downloader.tk.model.VideoBean
import java.io.File

/**
 * Downloads url into destStorage with DownloadListener reporting to vm, then calls
 * AppContext.onVideoDownloaded with videoBean.
 */
suspend fun videoDownloadJob(
    url         : String,
    destStorage : File,
    vm          : VideoDownloadViewModel,
    videoBean   : VideoBean
) {
    /* ---- pre-check ---- */
    val current = vm.currentVideo.value
    current?.let { it.video_id }          // result unused

    /* ---- call FileDownloader (suspend) ---- */
    FileDownloader.downloadFile(
        url           = url,
        destStorage   = destStorage,
        callback      = DownloadListener(vm, videoBean)
    )

    /* ---- post-action – synchronous ---- */
    AppContext.onVideoDownloaded(videoBean)
}
