/*
 * Waits half a second, then smoothly scrolls the owner's list to the top.
 */
package app.download3

class ScrollToTopCoroutine(
    private val owner: BaseDownloadPageFragment
) {
    suspend fun run() {
        kotlinx.coroutines.delay(500)
        owner.binding.recyclerView.smoothScrollToPosition(0)
    }
}
