/*
 * Holds one parsed response whose fields match an oEmbed reply: author and provider details, embed
 * html markup, and thumbnail size and URL.
 */
package downloader.tk.model

import androidx.annotation.Keep

@Keep
data class TKParseBean200(
    var author_name: String,
    var author_unique_id: String,
    var author_url: String,
    var embed_product_id: String,
    var embed_type: String,
    var height: String,
    var html: String,
    var provider_name: String,
    var provider_url: String,
    var thumbnail_height: Int,
    var thumbnail_url: String,
    var thumbnail_width: Int,
    var title: String,
    var type: String,
    var version: String,
    var width: String
)
