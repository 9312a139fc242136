/*
 * Holds one item's media links, author and music details, plus mutable download and selection
 * state, as a Serializable value.
 */
package downloader.tk.model

import java.io.Serializable

data class VideoBean(
        var origin_url: String,
        var video_id: String,
        var video_url: String?,
        var video_hd_url: String?,
        var video_cover: String?,
        var desc: String?,
        var author_id: String?,
        var author: String?,
        var author_cover: String?,
        var music_name: String?,
        var music_author: String?,
        var music_url: String?,
        var music_cover: String?,
        var is_video: Boolean?,
        var is_video_hd: Boolean?,
        var is_mp3: Boolean?,
        var is_image: Boolean,
        var image_urls: List<String>?
) : Serializable {
  /**
   * Body properties sit outside the primary constructor, so equals, hashCode, copy and toString
   * ignore them, and two beans with the same links compare equal whatever their download state.
   */
  var downloaded: Boolean = false
  var video_status: Int? = null;
  var mp3_status: Int? = null;
  var is_selected: Boolean = false
  var create_time: Long = 0

  var playCount: Long = 0
  var sd_video_size: Long = 0
  var hd_video_size: Long = 0
}
