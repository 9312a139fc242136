/*
 * Data holder for a video's bit rates, cover, duration and play address.
 */
package downloader.tk.model.video_

data class Video(
    var bit_rate: List<BitRate>?,
    var cover: Cover?,
    var duration: Int?,
    var is_bytevc1: Int?,
    var play_addr: Play_AddrX?
)
