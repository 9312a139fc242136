/*
 * Integer codes identifying each ad format.
 */
package com.melrenia.ads_library

object Constants {
    // 广告类型
    const val AD_TYPE_BANNER = 1
    const val AD_TYPE_NATIVE = 2
    const val AD_TYPE_INSTL = 3
    const val AD_TYPE_REWARD = 4
    const val AD_TYPE_OPEN = 5
}
