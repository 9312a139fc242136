/*
 * Response envelope with a numeric code, an optional message and a nullable Data payload.
 */
package com.melrenia.ads_library.model

import androidx.annotation.Keep

@Keep
data class ConfigBean(var code: Int?, var data: Data?, var message: String?)
