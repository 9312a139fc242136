/*
 * Single tracking entry: an event name and its value, both nullable.
 */
package com.melrenia.rtb.vast3.model

data class Tracking(
    val event: String?,
    val value: String?
)
