/*
 * Holds one video entry's fields as a mutable data class, with Author, CommerceInfo and MusicInfo
 * nested as other model types.
 */
package downloader.tk.model

/**
 * No property has a default, so every argument must be passed; only anchors, images, size and
 * wm_size accept null. All are var, so changing one alters equals and hashCode.
 */
data class VideoItem(
    var anchors: Any?,
    var anchors_extras: String,
    var author: Author,
    var aweme_id: String,
    var collect_count: Int,
    var comment_count: Int,
    var commerce_info: CommerceInfo,
    var commercial_video_info: String,
    var cover: String,
    var create_time: Int,
    var digg_count: Int,
    var download_count: Int,
    var duration: Int,
    var images: List<String>?,
    var is_ad: Boolean,
    var is_top: Int,
    var item_comment_settings: Int,
    var music: String,
    var music_info: MusicInfo,
    var origin_cover: String,
    var play: String,
    var play_count: Long,
    var region: String,
    var share_count: Int,
    var size: Long?,
    var title: String,
    var video_id: String,
    var wm_size: Int?,
    var wmplay: String
)
