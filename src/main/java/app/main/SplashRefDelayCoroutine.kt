/*
 * Reads the wait from a LongRef when it starts, then sets progress to 1000, pauses 300 ms and
 * navigates.
 */
package app.main

import kotlinx.coroutines.delay

suspend fun splashRefDelayCoroutine(delayMs: kotlin.jvm.internal.Ref.LongRef, activity: downloader.tk.SplashActivity) {
    delay(delayMs.element)
    activity.progressLiveData.value = 1000
    delay(300L)
    activity.navigateToMain()
}
