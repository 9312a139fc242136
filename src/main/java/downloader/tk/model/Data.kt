/*
 * Groups a cursor, a hasMore flag and a VideoItem list, and none of the three may be null.
 */
package downloader.tk.model

data class Data(
    var cursor: String,
    var hasMore: Boolean,
    var videos: List<VideoItem>
)
