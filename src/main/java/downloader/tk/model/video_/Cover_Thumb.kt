/*
 * Holds a nullable url_list of strings; it may be null or empty.
 */
package downloader.tk.model.video_

data class Cover_Thumb(
    var url_list: List<String>?
)
