/*
 * Holds nullable commerce flags and a content-type code, with @Keep keeping the field names
 * through shrinking.
 */
package downloader.tk.model

import androidx.annotation.Keep

@Keep
data class CommerceInfo(
    var adv_promotable: Boolean?,
    var auction_ad_invited: Boolean?,
    var branded_content_type: Int?,
    var with_comment_filter_words: Boolean?
)
