package com.melrenia.rtb.vast3

import com.melrenia.rtb.vast3.model.Impression
import com.melrenia.rtb.vast3.model.Tracking
import com.melrenia.rtb.vast3.model.VAST

/**
 * A parsed VAST answer: the inline document plus the impressions, click trackers and tracking
 * events collected from any wrappers on the way.
 */
class VASTModel {
    var vast: VAST? = null
    val listImpression = mutableListOf<Impression>()
    val listClickTracking = mutableListOf<String>()
    val listCustomClick = mutableListOf<String>()
    val listTracking = mutableListOf<Tracking>()
}
