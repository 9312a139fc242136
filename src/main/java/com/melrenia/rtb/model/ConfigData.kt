package com.melrenia.rtb.model

/*** 广告配置
 */
data class ConfigData(
    var country: String?,
    var ip: String?,
    var region: String?,
    var rtb_config: List<RtbConfig>?
)
