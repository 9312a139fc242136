package app.download3

import androidx.lifecycle.v0_2
import downloader.tk.model.VideoBean

class VideoBeanCoroutine(
    private val bean: VideoBean,
    private val flag: Boolean
) {
    /**
     * Forwards the bean and flag captured at construction, unchanged, to v0_2.E.u.
     */
    suspend fun run() {
        val state = flag
        v0_2.E.u(bean, state)
    }
}
