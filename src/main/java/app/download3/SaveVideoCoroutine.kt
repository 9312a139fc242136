/*
 * Pairs one video with a save-media flag and passes both to VideoRepository.r.
 */
package app.download3

import downloader.tk.model.VideoBean

class SaveVideoCoroutine(
    private val video: VideoBean,
    private val isSaveMedia: Boolean
) {
    suspend fun execute() {
        VideoRepository.r(video, isSaveMedia)
    }
}
