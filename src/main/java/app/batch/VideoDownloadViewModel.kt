/*
 * Holds the state of the batch-download screen: the loaded video list and its adapter, the
 * selection count, and a queue of pending videos. downloadNextVideo takes the item at
 * downloadIndex and either downloads its URL, re-resolves it for HD, or fetches each image of an
 * album. The download paths that find nothing to download call downloadNextVideo again to skip
 * ahead. MarkHdVideoTask also calls it to continue. The LiveData fields report the current item,
 * its progress and the busy states to the UI.
 */
package app.batch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.download2.FileDownloader
import files.FileHelper
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

class VideoDownloadViewModel(
    private val app: Application,
) : AndroidViewModel(app) {

    /** 当前用户选择的数据源；影响下一次 loadVideoList 拉取哪个 list 端点。 */
    var sourceType: Int = 0
    @JvmField val titleLive = MutableLiveData(app.getString(R.string.batch_download))
    @JvmField val selectedCountLive = MutableLiveData(0)
    var query: String = ""
    @JvmField val emptyLive = MutableLiveData<Boolean?>(false)
    val maxRetries = 3
    val pageSize: Int = 30
    val freeDownloadLimit = 3
    val vipDownloadLimit = 30
    /**
     * Position in pendingVideos of the next item to start.
     */
    var downloadIndex = 0
    /** 视频列表加载状态（true = 转圈中）。 */
    @JvmField val loadingLive = MutableLiveData(false)
    /** 批量操作忙碌状态。 */
    @JvmField val busyLive = MutableLiveData(true)
    @JvmField val videos = ArrayList<VideoBean>()
    /**
     * The adapter shares the videos list itself, so changes to the list need a notify call.
     */
    @JvmField val adapter = BatchAdapter(videos)
    @JvmField val indexLive = MutableLiveData(0)
    @JvmField val totalLive = MutableLiveData(0)
    @JvmField val progressLive = MutableLiveData(0)
    var downloadedIds: List<String>? = null
    @JvmField val downloadingLive = MutableLiveData(false)
    @JvmField val fetchingLive = MutableLiveData(false)
    @JvmField val currentVideoLive = MutableLiveData<VideoBean>()
    @JvmField var currentUrl: String? = ""
    @JvmField val hdEnabledLive = MutableLiveData(false)
    /**
     * CopyOnWriteArrayList, so the queue can be read while another coroutine changes it.
     */
    @JvmField val pendingVideos = CopyOnWriteArrayList<VideoBean>()

    /**
     * 接收已加载好的视频列表。
     * 空列表时立即关闭 busy/loading。
     */
    fun onVideosLoaded(list: List<VideoBean>) {
        if (list.isEmpty()) {
            busyLive.value = false
            loadingLive.value = false
            // The empty state is shown only when no earlier pages exist either.
            emptyLive.value = videos.isEmpty()
            return
        }
        viewModelScope.launch { loadVideoList(this@VideoDownloadViewModel, list) }
    }

    suspend fun downloadNextVideo() {
        // Past the end of the queue the run stops, which is the only place downloadingLive goes
        // false.
        if (downloadIndex >= pendingVideos.size) {
            downloadingLive.value = false
            return
        }
        val video = pendingVideos[downloadIndex]
        currentVideoLive.value = video
        // Shown 1-based, so index 0 displays as 1.
        indexLive.value = downloadIndex + 1
        progressLive.value = 0

        if (!video.is_image) {
            // 普通视频：是否走 HD 取决于 hdEnabledLive。
            // HD 模式下先按 origin_url 重新解析，再下载解析结果。
            if (hdEnabledLive.value == true) {
                // The index moves before the fetch, so any nested downloadNextVideo call goes to
                // the following item.
                downloadIndex++
                fetchAndDownload(video.origin_url)
            } else {
                downloadIndex++
                downloadVideo(video, false)
                return
            }
        } else {
            // 图集：按 image_urls 逐张下载
            if (video.image_urls == null) {
                // 跳过当前项后继续下一项
                downloadIndex++
                downloadNextVideo()
                return
            }
            val len = video.image_urls!!.size
            for (i in 0 until len) {
                val file = FileHelper.imageFile(i, video.video_id)
                val isSuccess = withContext(Dispatchers.IO) {
                    // Each image is fetched on IO, and only a true result triggers a media scan of
                    // the file.
                    downloadVideo(video.image_urls!!, i, file)
                }
                if (isSuccess == true) {
                    FileDownloader.scanFile(file)
                }
                // This value is set before image i is counted as done, so with 4 images it goes 0,
                // 25, 50, 75.
                val progress = i * 100 / video.image_urls!!.size
                progressLive.value = progress
            }
            viewModelScope.launch { saveVideo() }
            downloadIndex++
        }
    }

    suspend fun downloadVideo(video: VideoBean, isHd: Boolean) {
        // Picks video_hd_url when isHd is set, otherwise video_url.
        val url = if (isHd) video.video_hd_url else video.video_url
        currentUrl = url
        // With no URL, move on to the next queued item without downloading anything.
        if (url == null) {
            downloadNextVideo()
            return
        }
        val destFile = FileHelper.videoFile(app, video.video_id)
        val progress = video.video_id
        // The callback keeps isHd, which ends up as is_video_hd when MarkHdVideoTask records the
        // item.
        val callback = BatchDownloadCallback(this@VideoDownloadViewModel, isHd)
        FileDownloader.downloadFile(url, destFile, callback)
        // Saved beside the queue, which moves on at once (MarkHdVideoTask advances it after onFinish).
        viewModelScope.launch { updateVideo(video) }
    }

    suspend fun fetchAndDownload(videoUrl: String?) {
        fetchingLive.value = true
        // 放到 IO 线程执行解析请求
        val videoBean = withContext(Dispatchers.IO) {
            FetchVideoByUrl(videoUrl).run()
        }
        fetchingLive.value = false
        // Progress is set to 1 once resolving is done, before any download bytes arrive.
        progressLive.value = 1
        if (videoBean == null) {
            downloadNextVideo()
            return
        }
        // The resolved bean is downloaded with isHd true, so its video_hd_url is used.
        downloadVideo(videoBean, true)
    }

    /**
     * 列表未在加载时，启动加载并展示视频列表。
     */
    fun loadVideoListIfIdle() {
        // This guard keeps a second page load from starting while one is still running.
        if (loadingLive.value == true) return
        viewModelScope.launch { LoadAndShowList(this@VideoDownloadViewModel).run() }
    }
}
