package app.download2

import androidx.lifecycle.v0_2
import app.holders.AppContext
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import gg.c0_2
import org.greenrobot.eventbus.EventBus
import prefs.PrefsUtil
import sd.Checks
import we.DownloadSuccessEvent

internal class Mp3SuccessCoroutine(
    private val video: VideoBean,
    private val callback: ((Int, Int) -> Unit)?
) {
    suspend fun run() {
        video.set_mp3(true)
        video.setMp3_status(3)
        v0_2.E.m(video)

        Checks.showToast(R.string.download_mp3_success_toast)
        EventBus.getDefault().postSticky(DownloadSuccessEvent(2))
        // A missing key reads as 0, so the first success stores 1. apply() writes in the
        // background.
        val count = PrefsUtil.getPrefs(AppContext.get()).getInt("mp3_d_count", 0) + 1
        PrefsUtil.getPrefs(AppContext.get()).edit().putInt("mp3_d_count", count).apply()
        c0_2.x("download_success_mp3")
        // A null callback is skipped. Success always reports (100, 1).
        callback?.invoke(100, 1)
    }
}
