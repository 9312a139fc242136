/*
 * Stamps the current video with the save time and status 3 and stores it on IO. It then moves on
 * to the next video, even when no video is current.
 */
package app.batch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoDownloadViewModel.saveVideo() {
        currentVideoLive.value?.let {
            it.create_time = System.currentTimeMillis()
            it.video_status = 3
            withContext(Dispatchers.IO) { insertVideo(it) }
        }
        downloadNextVideo()
    }
