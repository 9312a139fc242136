/*
 * Holds one tracker's integer event and method codes and its URL; Native lists these.
 */
package com.melrenia.rtb.model

data class EventTrackers(
    var event: Int?,
    var method: Int?,
    var url: String?
)
