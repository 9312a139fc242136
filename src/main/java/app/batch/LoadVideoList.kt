package app.batch

import app.listing.VideoListFetcher
import app.parser.RapidNoWatermarkSource
import app.parser.RapidTokapiListSource
import app.parser.TikwmSource
import bindings.ViewModelCallback
import downloader.tk.model.VideoBean

class LoadVideoList(private val viewModel: VideoDownloadViewModel) {
    suspend fun run(): List<VideoBean>? {
        // An empty list means a first load: search by query and post busy from the background
        // thread.
        if (viewModel.videos.isEmpty()) {
            viewModel.busyLive.postValue(true)
            return VideoListFetcher.fetch(viewModel.query, ViewModelCallback(viewModel, 4))
        }
        // Later pages come from the chosen source; unknown types fall back to Tikwm.
        return when (viewModel.sourceType) {
            1 -> TikwmSource.lazyApi
            2 -> RapidNoWatermarkSource.lazyApi.value
            3 -> RapidTokapiListSource.lazyApi.value
            else -> TikwmSource.lazyApi
        }.fetchData()
    }
}
