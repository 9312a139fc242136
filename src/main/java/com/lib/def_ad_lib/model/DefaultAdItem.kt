package com.lib.def_ad_lib.model

import java.io.Serializable

/**
 * One house ad: texts, icon and image URLs, an optional YouTube video, and the link a click opens
 * (ad_url for the banner, launch for the other formats).
 */
data class DefaultAdItem(
    var title: String? = null,
    var description: String? = null,
    var icon: String? = null,
    var image: String? = null,
    var video: String? = null,
    var launch: String? = null,
    var ad_url: String? = null,
) : Serializable
