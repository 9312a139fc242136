package downloader.tk.userinterface.batch

import androidx.recyclerview.widget.RecyclerView

/**
 * The app's list scroll listener. Kind 1 is the batch screen's list:
 * when a scroll ends at the list's end, the view model loads the next page.
 */
class ListEndScrollListener(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            (owner as BatchDownloadActivity2).viewModel.loadVideoListIfIdle()
        }
    }
}
