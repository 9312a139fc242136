/*
 * Loads one page of videos for VideoDownloadViewModel. The first page goes through
 * VideoListFetcher, which records the source it used. Each later page comes from that recorded
 * source.
 */
package app.batch

import app.listing.VideoListFetcher
import app.parser.RapidNoWatermarkSource
import app.parser.RapidTokapiListSource
import app.parser.TikwmSource
import downloader.tk.model.VideoBean

class LoadVideoList(private val viewModel: VideoDownloadViewModel) {
    suspend fun run(): List<VideoBean>? {
        // An empty videos list means this is the first page. postValue is used because
        // LoadAndShowList calls this on Dispatchers.IO.
        if (viewModel.videos.isEmpty()) {
            viewModel.busyLive.postValue(true)
            // The fetcher reports which source gave the first page; later pages come from that source.
            return VideoListFetcher.fetch(viewModel.query) { viewModel.sourceType = it }
        }
        // Any other value, including the initial 0, falls back to TikwmSource.
        return when (viewModel.sourceType) {
            1 -> TikwmSource.api
            2 -> RapidNoWatermarkSource.api
            3 -> RapidTokapiListSource.api
            else -> TikwmSource.api
        }.fetchData()
    }
}
