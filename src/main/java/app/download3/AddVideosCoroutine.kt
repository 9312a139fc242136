/*
 * Casts the list to VideoBean items and passes it, with the flag, to the owner's deleteSelected.
 */
package app.download3

import java.util.ArrayList

class AddVideosCoroutine(
    private val owner: BaseDownloadPageFragment,
    private val list: ArrayList<*>,
    private val flag: Boolean
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        owner.deleteSelected(list as ArrayList<downloader.tk.model.VideoBean>, flag)
    }
}
