package app.listing

import app.parser.RapidNoWatermarkSource
import app.parser.RapidTokapiListSource
import app.parser.TikwmSource
import downloader.tk.model.VideoBean

/**
 * The first page of an author's videos. The list sources are tried in turn (1 Tikwm, 2 RapidAPI
 * no-watermark, 3 RapidAPI tokapi), each from its first page; the first that gives videos keeps its
 * cursor for the later pages and is reported to onSource by its type.
 */
object VideoListFetcher {
    suspend fun fetch(query: String, onSource: (Int) -> Unit): List<VideoBean> {
        val sources = listOf(1 to TikwmSource.api, 2 to RapidNoWatermarkSource.api, 3 to RapidTokapiListSource.api)
        for ((type, source) in sources) {
            source.userAgent = query
            source.apiKey = ""
            source.enabled = true
            val list = source.fetchData()
            if (list.isNotEmpty()) {
                onSource(type)
                return list
            }
        }
        return emptyList()
    }
}
