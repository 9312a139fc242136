/*
 * Each page queries video_bean through the DAO's queryPage with its own page type, a status code
 * and the current sort code. The loaders pass status 0 for all, 1 for downloading, 2 for failed
 * and 3 for downloaded. A SortRequest for this page type replaces sort and reloads the list, and
 * requests for other pages leave it unchanged.
 */
package downloadpage

import app.download3.BaseDownloadPageFragment
import app.download3.VideoRepository
import app.sort.SortRequest
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** A downloads-tab page that lists one kind of download (P_TYPE: 1 video, 2 mp3, 3 image). */
abstract class KindPageFragment(private val pageType: Int) : BaseDownloadPageFragment() {
    /** 1 A–Z, 2 Z–A, 3 newest first, 4 oldest first. */
    var sort = 3

    override suspend fun loadAll(): List<VideoBean> = MyDataBase.instance.videoDao.queryPage(pageType, 0, sort, null)
    override suspend fun loadDownloading(): List<VideoBean> = MyDataBase.instance.videoDao.queryPage(pageType, 1, sort, null)
    override suspend fun loadFailed(): List<VideoBean> = MyDataBase.instance.videoDao.queryPage(pageType, 2, sort, null)
    override suspend fun loadDownloaded(): List<VideoBean> = MyDataBase.instance.videoDao.queryPage(pageType, 3, sort, null)

    override fun updateVideoSelection(video: VideoBean, isSelected: Boolean) {
        video.is_selected = isSelected
    }

    override fun downloadVideo(video: VideoBean) {
    }

    // Opening an item (VideoActivity / ImageActivity) is DownloadPageLambda's job.
    override fun playVideo(video: VideoBean) {
    }

    override suspend fun deleteSelected(selectedVideos: ArrayList<VideoBean>, alsoDeleteFile: Boolean) {
        for (video in selectedVideos) {
            VideoRepository.u(video, alsoDeleteFile)
        }
    }

    /**
     * MAIN delivery makes reloadList run on the UI thread, whichever thread posted the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortRequest(request: SortRequest) {
        if (request.page == pageType) {
            sort = request.code
            reloadList()
        }
    }
}
