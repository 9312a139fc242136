package oe

import app.download2.DownloadCallback
import app.download2.FileDownloader
import app.files.FileHelper
import downloader.tk.model.VideoBean
import downloader.tk.userinterface.batch.BatchDownloadService
import ke.VideoSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Downloads a parsed item's video with the app's FileDownloader to where the downloads tab looks for it,
 * showing the progress in the item's notification. Done: the row is saved with video_status 3 and the
 * service goes on to the next item; failed: the service's onItemFailed.
 */
suspend fun SaveBatchCoroutine(bean: VideoBean, service: BatchDownloadService) {
    val notifier = service.notifier
    val id = notifier.notificationId(bean.video_id)
    val builder = notifier.createBuilder()
    bean.desc?.let { builder.setContentText(it) }
    val file = FileHelper.videoFile(service, bean.video_id)
    FileDownloader.downloadFile(bean.video_url ?: "", file, object : DownloadCallback {
        override fun onProgress(progress: Int) {
            builder.setProgress(100, progress, false)
            notifier.notificationManager.notify(id, builder.build())
        }

        // FileDownloader calls onStart when the download fails.
        override fun onStart() {
            service.scope.launch(Dispatchers.Main) { BatchDownloadService.onItemFailed(service) }
        }

        override fun onFinish() {
            bean.video_status = 3
            FileDownloader.scanFile(file)
            notifier.notificationManager.cancel(id)
            service.scope.launch { VideoSaver.saveVideo(bean) }
            service.startNextDownload()
        }
    })
}
