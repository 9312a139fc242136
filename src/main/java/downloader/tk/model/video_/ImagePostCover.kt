/*
 * Bundles the display, thumbnail and two watermark images with an untyped bitrate image list.
 */
package downloader.tk.model.video_

data class ImagePostCover(
    var bitrate_images: List<Any>,
    var display_image: DisplayImage,
    var owner_watermark_image: OwnerWatermarkImage,
    var thumbnail: Thumbnail,
    var user_watermark_image: UserWatermarkImage
)
