/*
 * Wraps one nullable list of URL strings; a missing list stays null.
 */
package downloader.tk.model.video_

data class AvatarThumb(
    var url_list: List<String>?
)
