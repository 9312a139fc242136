package com.melrenia.rtb.net

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The library's HTTP client. The config host comes from the system property "melrenia.rtb.host"
 * (a stand-in server sets it); the bid URLs come from the config.
 */
object RetrofitClient {
    val okClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()

    fun host(): String? = System.getProperty("melrenia.rtb.host")
}
