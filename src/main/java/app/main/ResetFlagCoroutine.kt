/*
 * After 300 ms, switches the view model flag from true to false; a false or null flag is left as
 * it is.
 */
package app.main

import kotlinx.coroutines.delay

suspend fun resetFlagCoroutine(activity: downloader.tk.MainActivity) {
    delay(300L)
    if (activity.viewModel.flag.value == java.lang.Boolean.TRUE) {
        activity.viewModel.flag.value = java.lang.Boolean.FALSE
    }
}
