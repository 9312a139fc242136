/*
 * Wraps a nullable url_list of strings; callers must handle null before indexing.
 */
package downloader.tk.model.video_

data class Cover(
    var url_list: List<String>?
)
