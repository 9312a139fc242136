/*
 * Marks the current video as finished (status 3, timestamp, HD flag), saves it on IO, and then
 * moves the download queue on.
 */
package app.batch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkHdVideoTask(
    private val owner: VideoDownloadViewModel,
    private val isHd: Boolean
) {
    suspend fun run() {
        val currentVideo = owner.currentVideoLive.value
        if (currentVideo != null) {
            currentVideo.create_time = System.currentTimeMillis()
            // Status 3 is the value the LoadDownloadedVideoIds query selects, so this item is then
            // reported as downloaded.
            currentVideo.video_status = 3
            currentVideo.is_video_hd = isHd
            withContext(Dispatchers.IO) {
                updateVideo(currentVideo)
            }
        }
        // The queue advances even when there is no current video.
        owner.downloadNextVideo()
    }
}
