/*
 * Describes one image by pixel size, uri, a list of url strings and an untyped nullable prefix.
 */
package downloader.tk.model.video_

data class OwnerWatermarkImage(
    var height: Int,
    var uri: String,
    var url_list: List<String>,
    var url_prefix: Any?,
    var width: Int
)
