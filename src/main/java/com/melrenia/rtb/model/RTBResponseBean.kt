/*
 * Response holder with bidid, cur and id strings plus a nullable, mutable list of Seatbid entries.
 */
package com.melrenia.rtb.model

data class RTBResponseBean(
    var bidid: String?,
    var cur: String?,
    var id: String?,
    var seatbid: MutableList<Seatbid>?
)
