/*
 * Describes a track; all four fields are nullable, so callers must null-check each one.
 */
package downloader.tk.model.video_

data class Music(
    var author: String?,
    var cover_thumb: Cover_Thumb?,
    var play_url: PlayUrl?,
    var title: String?
)
