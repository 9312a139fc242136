package com.melrenia.rtb.model

/**广告组合数据类
 * banner:横幅广告
 * native:原生广告
 *
 */
data class AdxMixBean(
    var banner: Banner? = null,
    var native: Native1? = null
)
