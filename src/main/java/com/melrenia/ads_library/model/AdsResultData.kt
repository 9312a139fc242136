/*
 * Describes one advertised app, with every property nullable. Java-serializing an instance also
 * serializes creative_list, so CreativeList and the images and videos it holds must be
 * serializable too.
 */
package com.melrenia.ads_library.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdsResultData(
    var app_id: String?,
    var app_name: String?,
    var creative_list: CreativeList?,
    var click_in_browser: Int?,
    var genre: String?,
    var icon: String?,
    var installs: String?,
    var max_installs: Long?,
    var min_installs: Long?,
    var preview_url: String?,
    var ratings: Int?,
    var reviews: Int?,
    var score: Float?,
    var score_text: String?,
    var store_url: String?,
    var summary: String?,
    var tracking_link: String?,
) : Serializable
