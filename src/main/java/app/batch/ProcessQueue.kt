/*
 * Starts or resumes the download queue of VideoDownloadViewModel.
 */
package app.batch

class ProcessQueue(
    private val viewModel: VideoDownloadViewModel
) {
      suspend fun run(){
          viewModel.downloadNextVideo()
      }
}
