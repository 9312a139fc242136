/*
 * Finishes a successful MP3 download when invoked with a scope. It marks the record done and saves
 * it, then shows a toast and posts a sticky Mp3DownloadEvent and a DownloadStateEvent(2). It then
 * increments the mp3_d_count preference and reports (100, 1) to the callback.
 */
package app.download2

import app.holders.AppContext
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import analytics.Analytics
import app.download.HomeHelpers
import app.download.VideoRecordWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import prefs.PrefsUtil
import events.DownloadStateEvent
import events.Mp3DownloadEvent

internal class Mp3SuccessCoroutine(
    private val video: VideoBean,
    private val callback: ((Int, Int) -> Unit)?,
    c: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        video.is_mp3 = true
        video.mp3_status = 3
        VideoRecordWriter(video)(p1)

        HomeHelpers.showToast(R.string.download_mp3_success_toast)
        // Because the event is sticky, subscribers that register later still receive the last MP3
        // event.
        EventBus.getDefault().postSticky(Mp3DownloadEvent())
        EventBus.getDefault().post(DownloadStateEvent(2))
        // A missing count reads as 0, so the first success stores 1.
        val count = PrefsUtil.getPrefs(AppContext.get()).getInt("mp3_d_count", 0) + 1
        PrefsUtil.getPrefs(AppContext.get()).edit().putInt("mp3_d_count", count).apply()
        Analytics.logEvent("download_success_mp3")
        callback?.invoke(100, 1)
    }
}
