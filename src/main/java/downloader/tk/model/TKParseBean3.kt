/*
 * Holds one parsed result: title, duration, thumbnail, source, page URL, and a list of Media
 * entries.
 */
package downloader.tk.model

import androidx.annotation.Keep

@Keep
data class TKParseBean3(
    var duration: String,
    var medias: List<Media>,
    var sid: Any,
    var source: String,
    var thumbnail: String,
    var title: String,
    var url: String
)
