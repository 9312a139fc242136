/*
 * Prepares the download screen for a resolved video and decides whether to download it right away.
 * It first reads the video's stored record on the IO dispatcher, may pause briefly, then resets
 * the view model's search, progress and result state. If a downloaded file already exists, the
 * stored is_video_hd flag is copied onto the video and success is reported. Otherwise VIP status
 * and preferences choose between starting a download and preselecting HD.
 */
package app.download

import android.app.Application
import com.anythink.interstitial.api.ATInterstitialAutoAd
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import billing.BillingState
import downloader.tk.TTApp
import files.FileHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import prefs.PrefsUtil

class VideoDownloadStarter(
    private val viewModel: VideoDownloadViewModel,
    private val video: VideoBean,
    c: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The stored record supplies is_video_hd for the already-downloaded branch; when the query
        // returns null, is_video_hd is set to null there.
        val queriedVideo = withContext(Dispatchers.IO) {
            FetchVideoByIdCoroutine(video)()
        }
        // Non-VIP users wait one second when the interstitial ad is not yet ready.
        if (!BillingState.isVip() && !ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) delay(1000)
        viewModel.currentVideo.value = video
        val application = viewModel.getApplication<Application>()
        viewModel.videoLiveData.value = FileHelper.getVideoFile(application, video.video_id)
        viewModel.searchingState.value = false
        viewModel.readyState.value = false
        viewModel.resultVisible.value = true
        viewModel.progressValue.value = 0
        viewModel.imageProgressVisible.value = false
        viewModel.imageProgressValue.value = 0
        if (FileHelper.getImageFile(application, video.video_id).exists()) {
            viewModel.imageProgressVisible.value = true
        }
        // Either the HD file or the quality-0 file counts as already downloaded.
        if (FileHelper.getHdVideoFile(application, video.video_id)
            .exists() || FileHelper.getVideoFileByQuality(0, video.video_id).exists()
        ) {
            HomeHelpers.showToast(R.string.already_download_toast)
            (viewModel.currentVideo.value as VideoBean?)
                ?.also { it.is_video_hd = queriedVideo?.is_video_hd }
            video.also { it.is_video_hd = queriedVideo?.is_video_hd }
            VideoDownloadViewModel.handleDownloadSuccess(viewModel, 1, video)
        } else {
            if (BillingState.isVip()) {
                // An auto_download_res value of exactly 1 passes true to startDownload; any other
                // value, including the default 0, passes false.
                viewModel.startDownload(video, TTApp.instance.getPrefInt("auto_download_res", 0) == 1)
            } else if (PrefsUtil.isAutoDownloadEnabled()) {
                if (video.is_video == true) {
                    viewModel.hdSelected.value = true
                }
            } else {
                // For non-VIP users without auto-download, any positive auto_download_res leads to
                // a download start (1 passes true, 2 passes false); 0 falls through to
                // preselecting HD for videos.
                if (TTApp.instance.getPrefInt("auto_download_res", 0) > 0) {
                    if (HomeHelpers.DEBUG_MODE) {
                        viewModel.isDownloading = true
                    } else {
                        viewModel.startDownload(video, TTApp.instance.getPrefInt("auto_download_res", 0) == 1)
                    }
                } else {
                    if (video.is_video == true) {
                        viewModel.hdSelected.value = true
                    }
                }
            }
        }
    }
}
