package com.melrenia.ads_library.net

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * The library's HTTP client. The config host is read from the system property
 * "melrenia.ads.host" (a stand-in server sets it); requests fail without it.
 */
internal object AdsHttp {
    val gson = Gson()
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build()

    fun host(): String? = System.getProperty("melrenia.ads.host")

    fun <T> post(url: String, body: Any, type: Class<T>): T? = try {
        val req = Request.Builder().url(url)
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        client.newCall(req).execute().use { res ->
            if (!res.isSuccessful) null else gson.fromJson(res.body?.string(), type)
        }
    } catch (e: Exception) {
        null
    }
}
