/*
 * Requires non-null height, width, uri and url_list; only url_prefix is nullable and untyped.
 */
package downloader.tk.model.video_

data class DisplayImage(
    var height: Int,
    var uri: String,
    var url_list: List<String>,
    var url_prefix: Any?,
    var width: Int
)
