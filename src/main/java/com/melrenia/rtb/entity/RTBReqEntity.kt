/*
 * Bid request body whose five constructor fields are meant to be sent every time, while currency,
 * auction type and timeout default to USD, 2 and 800 ms.
 */
package com.melrenia.rtb.entity

import com.melrenia.rtb.entity.base.App
import com.melrenia.rtb.entity.base.Device
import com.melrenia.rtb.entity.base.Imp
import com.melrenia.rtb.entity.base.User

data class RTBReqEntity(
    var id: String?, // 总是要带上
    var imp: List<Imp>?, // 总是要带上
    var app: App?, // 总是要带上
    var device: Device?, // 总是要带上
    var user: User?, // 总是要带上
) {

    /**
     * 币种
     */
    var cur = listOf("USD")

    /**
     * 竞价类型，默认为2
     */
    var at: Int? = 2

    /**
     * 超时时间，设置800毫秒
     */
    var tmax = 800
}
