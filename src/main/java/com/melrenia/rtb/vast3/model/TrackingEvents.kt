/*
 * Wraps the nullable list of tracking entries for a creative.
 */
package com.melrenia.rtb.vast3.model

data class TrackingEvents(
    val trackings: List<Tracking>?
)
