package com.melrenia.rtb.model

/*** IP地区信息
 */
data class IpConfigBean(
    var code: Int?,
    var data: Data?,
    var msg: String?
)
