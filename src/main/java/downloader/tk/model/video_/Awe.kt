/*
 * Groups author, aweme_id, desc, image post info, music, statistics and video, each nullable.
 */
package downloader.tk.model.video_

data class Awe(
    var author: Aut_hor?,
    var aweme_id: String?,
    var desc: String?,
    var image_post_info: ImageInfos?,
    var music: Music?,

    var statistics: Statistics?,
    var video: Video?
)
