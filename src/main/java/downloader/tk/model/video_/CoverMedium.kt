/*
 * Same shape as Cover: a nullable list of URL strings, possibly empty.
 */
package downloader.tk.model.video_

data class CoverMedium(
    var url_list: List<String>?
)
