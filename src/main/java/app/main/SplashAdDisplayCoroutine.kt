/*
 * Sets splash progress to 1000, waits 300 ms, cancels the activity's lifecycle scope, then shows a
 * splash ad whose callback navigates to main.
 */
package app.main

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import app.ads.SplashAdManager
import app.download.DownloadStateDefault

suspend fun splashAdDisplayCoroutine(activity: downloader.tk.SplashActivity, host: downloader.tk.SplashActivity) {
    activity.progressLiveData.value = 1000
    delay(300L)
    // Cancels the other coroutines running in the activity's scope.
    activity.lifecycleScope.cancel()
    val splashAdManager = SplashAdManager.sharedLazy
    // The ad goes into host's container, but the callback navigates activity, so the two arguments
    // may be different instances.
    DownloadStateDefault.splashAdManager().showSplashAd(host, host.findViewById<ViewGroup>(R.id.sp_container), "", (fun(): Unit {
        activity.navigateToMain()
    }))
}
