/*
 * Syncs the listed videos with the database after a download pass. Downloaded ones are flagged and
 * deselected, and the selection count is rebuilt from scratch.
 */
package app.batch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshSelectionState(
    private val viewModel: VideoDownloadViewModel
) {

    suspend fun run() {
        viewModel.busyLive.value = true
        // The query result is cast to List<String>? to fit downloadedIds, and a null result skips
        // the downloaded marking in the loop.
        viewModel.downloadedIds =
            withContext(Dispatchers.IO) {
                LoadDownloadedVideoIds().run()
            } as List<String>?

        viewModel.selectedCountLive.value = 0
        // Items are deselected before the count check, so a video that is both selected and
        // downloaded is not counted.
        for (video in viewModel.videos) {
            if (viewModel.downloadedIds?.contains(video.video_id) == true) {
                video.downloaded = true
                video.is_selected = false
            }
            if (video.is_selected) {
                // The `!!` cannot fail, since the count was set to 0 just above.
                viewModel.selectedCountLive.value = viewModel.selectedCountLive.value!! + 1
            }
        }
        // The whole range is refreshed because any row may have changed.
        viewModel.adapter.notifyItemRangeChanged(0, viewModel.videos.size)
        viewModel.busyLive.value = false
    }
}
