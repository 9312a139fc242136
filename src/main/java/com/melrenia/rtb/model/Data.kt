/*
 * Holds nullable country, IP and region values; IpConfigBean carries one as data.
 */
package com.melrenia.rtb.model

data class Data(
    var country: String?,
    var ip: String?,
    var region: String?
)
