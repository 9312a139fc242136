/*
 * Data holder for a watermark image's size, uri and url list.
 */
package downloader.tk.model.video_

data class UserWatermarkImage(
    var height: Int,
    var uri: String,
    var url_list: List<String>,
    var url_prefix: Any?,
    var width: Int
)
