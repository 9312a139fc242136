/*
 * Waits the given delay, sets the destroyed flag, then either shows a splash ad or navigates
 * straight to main.
 */
package app.main

import android.view.ViewGroup
import com.bumptech.glide.c_2
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import kotlinx.coroutines.delay
import app.ads.SplashAdManager
import app.download.DownloadStateDefault

suspend fun splashAdCoroutine(delayMs: Long, activity: downloader.tk.SplashActivity) {
    delay(delayMs)
    activity.destroyed = true
    // The ad is shown only when c_2.n() is true, the activity is resumed and the ad is ready;
    // every other branch navigates at once.
    if (c_2.n() && activity.isResumed) {
        val splashAdManager = SplashAdManager.sharedLazy
        if (DownloadStateDefault.splashAdManager().isSplashReady) {
            // On this path navigation is left to the callback handed to showSplashAd.
            DownloadStateDefault.splashAdManager().showSplashAd(activity, activity.findViewById<ViewGroup>(R.id.sp_container), "", (fun(): Unit {
                activity.navigateToMain()
            }))
        } else {
            activity.navigateToMain()
        }
    } else {
        activity.navigateToMain()
    }
}
