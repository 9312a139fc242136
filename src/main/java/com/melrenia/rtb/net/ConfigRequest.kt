/*
 * Fetches the RTB config with a blocking POST of the app's package name to the host's rtb/config
 * path, and turns every exception into null.
 */
package com.melrenia.rtb.net

import android.content.Context
import com.google.gson.Gson
import com.melrenia.rtb.model.RtbConfigBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Asks the RTB server for its config (bid endpoints, country, ip). Null on any failure. */
class ConfigRequest {
    /**
     * execute blocks the calling thread. On Android's main thread the network call would be
     * rejected, and the catch would return null.
     */
    fun getConfig(context: Context): RtbConfigBean? = try {
        val host = RetrofitClient.host() ?: throw IllegalStateException("no rtb host set")
        val body = Gson().toJson(mapOf("pkg" to context.packageName))
        // The host is joined to the path by plain concatenation, so it must end with a slash.
        val request = Request.Builder().url(host + "rtb/config")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        RetrofitClient.okClient.newCall(request).execute().use {
            // A success status with an empty body gives null from Gson, and a malformed body
            // throws into the catch.
            if (it.isSuccessful) Gson().fromJson(it.body?.string(), RtbConfigBean::class.java) else null
        }
    } catch (e: Exception) {
        null
    }
}
