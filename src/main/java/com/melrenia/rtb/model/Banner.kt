/*
 * Holds banner ad settings as nullable fields; AdxMixBean may carry one.
 */
package com.melrenia.rtb.model

import com.melrenia.rtb.entity.base.App

data class Banner(
    var app_list: List<App>?,
    var endpoint: String?,
    var tmax: Int?,
    var bidfloor: Double?,
    var country: List<String>?
)
