/*
 * Holds an optional avatar thumbnail plus nullable nickname and unique_id strings.
 */
package downloader.tk.model.video_

data class Aut_hor(
    var avatar_thumb: AvatarThumb?,

    var nickname: String?,
    var unique_id: String?
)
