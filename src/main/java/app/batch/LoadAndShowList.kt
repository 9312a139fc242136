package app.batch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAndShowList(
    private val viewModel: VideoDownloadViewModel
) {

    suspend fun run() {
        viewModel.loadingLive.value = true
        withContext(Dispatchers.IO) { LoadVideoList(viewModel).run() }.run {
            // onVideosLoaded takes only a non-null list, so a null result just ends loading here.
            if (this == null) {
                viewModel.loadingLive.value = false
                return
            }
            viewModel.onVideosLoaded(this)
        }
    }
}
