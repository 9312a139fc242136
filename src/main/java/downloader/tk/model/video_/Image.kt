/*
 * Pairs an untyped bitrate_images list with one required, non-null DisplayImage.
 */
package downloader.tk.model.video_

data class Image(
    var bitrate_images: List<Any>,
    var display_image: DisplayImage
)
