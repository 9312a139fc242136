package app.download3

import androidx.lifecycle.v0_2
import downloader.tk.model.VideoBean

/**
 * Holds a video and the clearData flag for one suspend call. It must run inside a coroutine.
 */
class DeleteVideoCoroutine(
    private val video: VideoBean,
    private val clearData: Boolean
) {
    suspend fun execute() {
        v0_2.E.u(video, clearData)
    }
}
