/*
 * Pairs one video with a clear-data flag and passes both to VideoRepository.u.
 */
package app.download3

import downloader.tk.model.VideoBean

class DeleteVideoCoroutine(
    private val video: VideoBean,
    private val clearData: Boolean
) {
    suspend fun execute() {
        VideoRepository.u(video, clearData)
    }
}
