/*
 * Has the same shape as OwnerWatermarkImage: pixel width and height, uri, url list and untyped
 * prefix.
 */
package downloader.tk.model.video_

data class Thumbnail(
    var height: Int,
    var uri: String,
    var url_list: List<String>,
    var url_prefix: Any?,
    var width: Int
)
