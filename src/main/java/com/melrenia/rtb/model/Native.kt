package com.melrenia.rtb.model

import com.melrenia.rtb.entity.base._native.Assets

/*** 原生广告数据
 */
data class Native(
    var imptrackers: List<String>?,
    var eventtrackers: List<EventTrackers>?,
    var eventTrackers: List<EventTrackers>?,
    var link: Link?,
    var assets: List<Assets>?
)
