/*
 * Holds one parsed post: author profile, cover, description, video and music URLs, and counts.
 */
package downloader.tk.model

import androidx.annotation.Keep

/**
 * Counts and post_date are Int, so they are limited to 32-bit signed values.
 */
@Keep
data class TkParseBean2(
    var avatar: String,
    var cover: String,
    var description: String,
    var like_count: Int,
    var music_url: String,
    var nickname: String,
    var post_date: Int,
    var username: String,
    var video_url: String,
    var view_count: Int
)
