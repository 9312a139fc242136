/*
 * Downloads a bean's image URLs one at a time on the IO dispatcher into indexed image files. It
 * media-scans each saved file and posts percent progress after every attempt, so image 2 of 4
 * gives 50. Success with code 3 is reported only if every image saved; otherwise
 * updateFailState(3) is called.
 */
package app.download

import app.download2.DownloadToFileJob
import app.download2.FileDownloader
import downloader.tk.model.VideoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import files.FileHelper
import kotlinx.coroutines.CoroutineScope

suspend fun imageBatchDownloader(bean: VideoBean,
                                 vm  : VideoDownloadViewModel) {
    var total = 0
    var done  = 0
    var ok    = false

    bean.image_urls?.run {
        size.also { n ->
            total = n
            for (i in 0 until n) {
                // target file for image i
                val file = FileHelper.getImageFile(i, bean.video_id)
                val uri  = this[i]

                // download on the IO dispatcher
                val saved = withContext(Dispatchers.IO,
                    DownloadToFileJob(uri, file.absolutePath, null) as suspend CoroutineScope.() -> Any?) as Boolean

                if (saved) {
                    FileDownloader.scanFile(file)
                    done++
                }

                // progress in percent
                vm.progressValue.postValue(
                    ((i + 1) * 100) / bean.image_urls!!.size
                )
            }
            ok = true
        }
    }

    // ok stays false only when image_urls is null; an empty list sets ok true and total 0, so done
    // == total reports success.
    if (!ok) {
        vm.updateFailState(3)
        return
    }
    if (done == total) {
        VideoDownloadViewModel.handleDownloadSuccess(vm, 3, bean)
    } else {
        vm.updateFailState(3)
    }
}
