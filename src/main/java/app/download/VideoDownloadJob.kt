package app.download

import app.download2.FileDownloader
import downloader.tk.model.VideoBean
import java.io.File

/**
 * Downloads url into destStorage with DownloadListener reporting to vm, then calls
 * HomeHelpers.onVideoDownloaded with videoBean.
 */
suspend fun videoDownloadJob(
    url         : String,
    destStorage : File,
    vm          : VideoDownloadViewModel,
    videoBean   : VideoBean
) {
    /* ---- pre-check ---- */
    val current = vm.currentVideo.value as VideoBean?
    current?.let { it.video_id }          // result unused

    /* ---- call FileDownloader (suspend) ---- */
    FileDownloader.downloadFile(
        name          = url,
        file          = destStorage,
        callback      = DownloadListener(vm, videoBean)
    )

    /* ---- post-action – synchronous ---- */
    HomeHelpers.onVideoDownloaded(videoBean)
}
