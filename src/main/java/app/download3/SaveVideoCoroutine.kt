package app.download3

import androidx.lifecycle.v0_2
import downloader.tk.model.VideoBean

/**
 * Holds a video and the isSaveMedia flag for one suspend call. It must run inside a coroutine.
 */
class SaveVideoCoroutine(
    private val video: VideoBean,
    private val isSaveMedia: Boolean
) {
    suspend fun execute() {
        v0_2.E.r(video, isSaveMedia)
    }
}
