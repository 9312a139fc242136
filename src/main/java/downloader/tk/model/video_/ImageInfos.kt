/*
 * Groups an image post's cover, its optional image list, a music volume and a title.
 */
package downloader.tk.model.video_

data class ImageInfos(
    var image_post_cover: ImagePostCover,
    var images: List<Image>?,
    var music_volume: Double,
    var post_extra: String,
    var title: String
)
