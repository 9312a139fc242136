/*
 * Runs ClearSelectionCoroutine on the IO dispatcher with a null argument, then redraws the whole
 * adapter.
 */
package app.download3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshListCoroutine(
    private val owner: BaseDownloadPageFragment
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ClearSelectionCoroutine(owner, null).invokeSuspend(Unit)
        }
        owner.adapter?.notifyDataSetChanged()
    }
}
