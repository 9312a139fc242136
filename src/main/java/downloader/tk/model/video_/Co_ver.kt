/*
 * Holds an optional list of URL strings that can be replaced after construction.
 */
package downloader.tk.model.video_

data class Co_ver(
    var url_list: List<String>?
)
