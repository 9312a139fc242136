/*
 * Request parameters: nullable country and gaid, plus a limit that defaults to 1.
 */
package com.melrenia.ads_library.entity

import androidx.annotation.Keep

@Keep
data class AdsReqEntity(
    var country: String? ,
    var gaid: String? ,
    var limit: Int = 1,
)
