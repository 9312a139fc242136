package app.download

import downloader.tk.model.VideoBean
import analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadUrlChecker(
    private val viewModel: VideoDownloadViewModel,
    private val url: String
) {
    suspend operator fun invoke() {
        // Logged before the lookup, so failed checks are counted too.
        Analytics.logEvent("download_check_url")
        val video: VideoBean? = withContext(Dispatchers.IO) {
            VideoBeanFetcher(url)()
        }
        // A null lookup result goes to the failure path; both outcomes run on Main.
        if (video != null) {
            withContext(Dispatchers.Main) {
                LoadVideoCoroutine(video, viewModel)()
            }
        } else {
            withContext(Dispatchers.Main) {
                DownloadFailCoroutine(viewModel)()
            }
        }
    }
}
