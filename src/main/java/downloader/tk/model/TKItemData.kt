/*
 * Holds the fields of one item as a mutable data class, with snake_case property names kept as
 * they stand. Only hd_size, hdplay and images are nullable, so code reading them must handle null.
 */
package downloader.tk.model

import androidx.annotation.Keep

@Keep
data class TKItemData(
    var anchors: Any,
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
    var hd_size: Long?,
    var hdplay: String?,
    var id: String,
    var images: List<String>?,
    var is_ad: Boolean,
    var item_comment_settings: Int,
    var music: String,
    var music_info: MusicInfo,
    var origin_cover: String,
    var play: String,
    var play_count: Long,
    var region: String,
    var share_count: Int,
    var size: Long,
    var title: String,
    var wm_size: Int,
    var wmplay: String
)
