package com.melrenia.rtb.event

/**
 * 广告事件
 */
data class AdEvent (
    val adId: String,    //广告id
    val adStatu:Int      //广告状态
        )
