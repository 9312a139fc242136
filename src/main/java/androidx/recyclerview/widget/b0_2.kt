package androidx.recyclerview.widget

import downloader.tk.userinterface.batch.BatchDownloadActivity2

/**
 * The app's list scroll listener, under the name its callers use. Kind 1 is the batch screen's list:
 * when a scroll ends at the list's end, the view model loads the next page.
 */
class b0_2(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            (owner as BatchDownloadActivity2).viewModel.loadVideoListIfIdle()
        }
    }
}
