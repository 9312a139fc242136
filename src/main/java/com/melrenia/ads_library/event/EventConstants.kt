/*
 * Integer ad status codes: show 1, click 2, close 3, reward 4.
 */
package com.melrenia.ads_library.event

object EventConstants {
    const val AD_STATUS_SHOW = 1
    const val AD_STATUS_CLICK = 2
    const val AD_STATUS_CLOSE = 3
    const val AD_STATUS_REWARD = 4
}
