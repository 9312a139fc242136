/*
 * Checks a pasted URL: logs an analytics event, resolves the URL to a VideoBean on the IO
 * dispatcher, then on the main dispatcher runs either the load-video coroutine or the
 * download-fail coroutine.
 */
package app.download

import downloader.tk.model.VideoBean
import analytics.Analytics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadUrlChecker(
    private val viewModel: VideoDownloadViewModel,
    private val url: String,
    c: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        Analytics.logEvent("download_check_url")
        val video: VideoBean? = withContext(Dispatchers.IO) {
            videoBeanFetcher(url)
        }
        // Only a non-null VideoBean reaches the load path; a null result always goes to the
        // failure coroutine.
        if (video != null) {
            withContext(Dispatchers.Main, LoadVideoCoroutine(video, viewModel, null) as suspend CoroutineScope.() -> Any?)
        } else {
            withContext(Dispatchers.Main, DownloadFailCoroutine(viewModel, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
