/*
 * Moves the selected items out of the owner's list. The kept items are shown at once, and the
 * selected ones then go, with the flag, to deleteSelected on the IO dispatcher.
 */
package app.download3

import downloader.tk.model.VideoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class FilterSelectedCoroutine(
    private val owner: BaseDownloadPageFragment,
    private val flag: Boolean
) {
    suspend fun run() {
        val selectedList = ArrayList<VideoBean>()
        // Filtering a copy leaves the old list intact until it is replaced.
        val remainingList = ArrayList(owner.videoList)
        val iterator = remainingList.iterator()
        while (iterator.hasNext()) {
            val videoBean = iterator.next()
            if (videoBean.is_selected) {
                selectedList.add(videoBean)
                iterator.remove()
            }
        }
        owner.downloadViewModel.loading.value = false
        owner.videoList = remainingList
        owner.adapter?.submitList(owner.videoList)
        withContext(Dispatchers.IO) {
            AddVideosCoroutine(owner, selectedList, flag).run()
        }
    }
}
