/*
 * Lists one author's saved videos by reusing the download page fragment with a different data
 * source. setAuthorId stores the id as the filter text. The four tab loaders run the same DAO page
 * query with a status code from 0 to 3, the page type from the P_TYPE argument, and that filter.
 */
package download

import app.download3.BaseDownloadPageFragment
import app.download3.VideoRepository
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean

/** The author page's list: this author's downloads (P_TYPE 1), newest first. */
class AuthorVideoFragment : BaseDownloadPageFragment() {
    fun setAuthorId(authorId: String) {
        // The list hides the author column when filterText is set.
        filterText = authorId
    }

    fun loadData() {
        reloadList()
    }

    /**
     * When arguments exist but lack P_TYPE, getInt gives 0, not 1; the fallback 1 applies only
     * when arguments are null.
     */
    private suspend fun load(status: Int): List<VideoBean> =
        MyDataBase.instance.videoDao.queryPage(arguments?.getInt("P_TYPE") ?: 1, status, 3, filterText)

    override suspend fun loadAll(): List<VideoBean> = load(0)
    override suspend fun loadDownloading(): List<VideoBean> = load(1)
    override suspend fun loadFailed(): List<VideoBean> = load(2)
    override suspend fun loadDownloaded(): List<VideoBean> = load(3)

    override fun updateVideoSelection(video: VideoBean, isSelected: Boolean) {
        // Selection only changes the bean in memory; nothing is written to the database here.
        video.is_selected = isSelected
    }

    override fun downloadVideo(video: VideoBean) {
    }

    override fun playVideo(video: VideoBean) {
    }

    override suspend fun deleteSelected(selectedVideos: ArrayList<VideoBean>, alsoDeleteFile: Boolean) {
        for (video in selectedVideos) {
            // Videos are handled one at a time, in list order, and alsoDeleteFile is passed
            // through unchanged.
            VideoRepository.u(video, alsoDeleteFile)
        }
    }
}
