/*
 * Wraps a single nullable list of url strings, so callers must handle null.
 */
package downloader.tk.model.video_

data class PlayUrl(
    var url_list: List<String>?
)
