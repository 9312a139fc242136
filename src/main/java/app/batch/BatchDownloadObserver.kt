/*
 * Observes two kinds of value from the batch download screen, chosen by action. Action 0 ignores
 * the value and rewrites the title with the selected count. Any other action treats the value as a
 * Boolean flag. When the flag is false, it closes the pending load-more. If the current source's
 * api is disabled, it also turns off further paging.
 */
package app.batch

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.batch.BatchDownloadActivity2
import app.parser.RapidNoWatermarkSource
import app.parser.RapidTokapiListSource
import app.parser.TikwmSource

class BatchDownloadObserver(
    val activity: BatchDownloadActivity2,
    val action: Int
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // A null count is printed as "null" inside the parentheses.
                activity.viewModel.titleLive.setValue(
                    activity.getString(R.string.batch_download) + " (" + activity.viewModel.selectedCountLive.value + ")"
                )
            }
            else -> {
                // A null or non-Boolean value throws here.
                val visible = (p1 as Boolean)
                if (!visible) {
                    activity.binding.refreshLayout.finishLoadMore(true)
                    // Unknown source types fall back to TikwmSource.
                    val source = when (activity.viewModel.sourceType) {
                        1 -> TikwmSource.api
                        2 -> RapidNoWatermarkSource.api
                        3 -> RapidTokapiListSource.api
                        else -> TikwmSource.api
                    }
                    if (!source.enabled) {
                        val layout = activity.binding.refreshLayout
                        layout.setNoMoreData(true)
                        layout.setEnableLoadMore(false)
                    }
                }
            }
        }
    }
}
