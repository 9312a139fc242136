/*
 * Pairs a nullable Long size with a nullable list of url strings.
 */
package downloader.tk.model.video_

data class Play_AddrX(
    var data_size: Long?,
    var url_list: List<String>?,
)
