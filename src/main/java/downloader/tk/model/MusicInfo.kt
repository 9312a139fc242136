/*
 * Music track fields that may all be null; @Keep guards the class against shrinking and renaming.
 */
package downloader.tk.model

import androidx.annotation.Keep

@Keep
data class MusicInfo(
    var album: String?,
    var author: String?,
    var cover: String?,
    var duration: Any?,
    var id: String?,
    var original: Boolean?,
    var play: String?,
    var title: String?
)
