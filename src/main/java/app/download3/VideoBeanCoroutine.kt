package app.download3

import downloader.tk.model.VideoBean

class VideoBeanCoroutine(
    private val bean: VideoBean,
    private val flag: Boolean
) {
    /**
     * Forwards the bean and flag captured at construction, unchanged, to VideoRepository.u.
     */
    suspend fun run() {
        val state = flag
        VideoRepository.u(bean, state)
    }
}
