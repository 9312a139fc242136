/*
 * Mutable holder pairing a nullable App list with endpoint, tmax and bidfloor values, each of
 * which may be null.
 */
package com.melrenia.rtb.model

import com.melrenia.rtb.entity.base.App

data class Native1(
    var app_list: MutableList<App>?,
    var endpoint: String?,
    var tmax: Int?,
    var bidfloor: Double?
)
