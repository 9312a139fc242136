package com.melrenia.ads_library.net

import android.content.Context
import com.melrenia.ads_library.model.ConfigBean

/** Asks the house-ad server for its config (ads endpoint, country, ip). Null on any failure. */
class ConfigRequest {
    fun getConfig(context: Context): ConfigBean? {
        val host = AdsHttp.host() ?: return null
        return AdsHttp.post(host + "ads/config", mapOf("pkg" to context.packageName), ConfigBean::class.java)
    }
}
