/*
 * Immutable pairing of an ad id with an integer status code.
 */
package com.melrenia.ads_library.event

data class AdEvent(val adId: String, val adStatu: Int)
