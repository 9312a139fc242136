/*
 * Moves the view model on to its next video by calling downloadNextVideo.
 */
package app.batch

suspend fun VideoDownloadViewModel.reload() {
        downloadNextVideo()
    }
