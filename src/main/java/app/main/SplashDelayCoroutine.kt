/*
 * Waits delayMs, sets splash progress to 1000, pauses 300 ms, then navigates to main.
 */
package app.main

import kotlinx.coroutines.delay

suspend fun splashDelayCoroutine(delayMs: Long, activity: downloader.tk.SplashActivity) {
    delay(delayMs)
    activity.progressLiveData.value = 1000
    delay(300L)
    activity.navigateToMain()
}
