package app.download3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshSortCoroutine(
    private val owner: BaseDownloadPageFragment
) {
    suspend fun run() {
        val list = withContext(Dispatchers.IO) {
            LoadListCoroutine(owner).run()
        }
        owner.viewModel.loading.postValue(false)
        // A null result keeps the current list, and the empty flag reflects whatever list
        // remains.
        if (list != null) {
            owner.videoList = list
            owner.adapter?.submitList(owner.videoList)
        }
        owner.viewModel.selectAll.value = owner.videoList.isEmpty()
    }
}
