package app.download

import android.app.Application
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.bumptech.glide.IndicatorItemSize
import com.mbridge.msdk.dycreator.baseview.SettingsStore
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import billing.BillingState
import f8.FileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import prefs.PrefsUtil
import sd.Checks

class VideoDownloadStarter(
    private val viewModel: VideoDownloadViewModel,
    private val video: VideoBean
) {
    suspend operator fun invoke() {
        // Read the stored record off the main thread first; its HD flag is copied onto the video
        // if the file already exists.
        val queriedVideo = withContext(Dispatchers.IO) {
            FetchVideoByIdCoroutine(video)()
        }
        // Non-VIP users wait one second when the interstitial ad is not ready yet.
        if (!BillingState.isVip() && !ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) delay(1000)
        viewModel.currentVideo.value = video
        val application = viewModel.getApplication<Application>()
        viewModel.videoLiveData.value = FileHelper.getVideoFile(application, video.video_id)
        // Reset every status and progress value before deciding how this video is handled.
        viewModel.searchingState.value = false
        viewModel.readyState.value = false
        viewModel.errorState.value = true
        viewModel.progressValue.value = 0
        viewModel.imageProgressVisible.value = false
        viewModel.imageProgressValue.value = 0
        if (FileHelper.getImageFile(application, video.video_id).exists()) {
            viewModel.imageProgressVisible.value = true
        }
        // Either an HD file or a quality-0 file counts as already downloaded, so status 1 is
        // reported instead.
        if (FileHelper.getHdVideoFile(application, video.video_id)
            .exists() || FileHelper.getVideoFileByQuality(0, video.video_id).exists()
        ) {
            Checks.showToast(R.string.already_download_toast)
            viewModel.currentVideo.value
                ?.also { it.set_video_hd(queriedVideo?.is_video_hd()) }
            video.also { it.set_video_hd(queriedVideo?.is_video_hd()) }
            viewModel.onStatusChanged(1, video)
        } else {
            // VIP downloads start at once; the flag is true only when auto_download_res is 1.
            if (BillingState.isVip()) {
                viewModel.startDownload(video, SettingsStore.getInt("auto_download_res", 0) == 1)
            } else if (PrefsUtil.isAutoDownloadEnabled()) {
                if (video.is_video() == true) {
                    viewModel.hdSelected.value = true
                }
            } else {
                // Any positive auto_download_res starts a download, but debug mode only sets
                // isDownloading.
                if (SettingsStore.getInt("auto_download_res", 0) > 0) {
                    if (IndicatorItemSize.DEBUG_MODE) {
                        viewModel.isDownloading = true
                    } else {
                        viewModel.startDownload(video, SettingsStore.getInt("auto_download_res", 0) == 1)
                    }
                } else {
                    // Without auto-download, video items only preselect HD.
                    if (video.is_video() == true) {
                        viewModel.hdSelected.value = true
                    }
                }
            }
        }
    }
}
