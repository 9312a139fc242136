/*
 * Groups a click-through target with click-tracking and custom-click lists.
 */
package com.melrenia.rtb.vast3.model

data class VideoClicks(
    val clickThrough: String?,
    val clickTracking: List<String>?,
    val customClick: List<String>?
)
