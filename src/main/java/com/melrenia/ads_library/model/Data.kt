/*
 * Config payload holding the ads endpoint, country, ip and region, each a nullable String.
 */
package com.melrenia.ads_library.model

import androidx.annotation.Keep

@Keep
data class Data(var ads_endpoint: String?, var country: String?, var ip: String?, var region: String?)
