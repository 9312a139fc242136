/*
 * Returns the list from the owner's loader chosen by eventState, or null for other states; loading
 * is posted only while no items are shown.
 */
package app.download3

import downloader.tk.model.VideoBean

class LoadListCoroutine(
    private val owner: BaseDownloadPageFragment
) {
    suspend fun run(): List<VideoBean>? {
        if (owner.videoList.isEmpty()) {
            owner.viewModel.loading.postValue(true)
        }
        return when (owner.eventState) {
            1 -> owner.loadDownloaded()
            2 -> owner.loadAll()
            3 -> owner.loadDownloading()
            4 -> owner.loadFailed()
            else -> null
        }
    }
}
