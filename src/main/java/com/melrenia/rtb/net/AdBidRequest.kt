package com.melrenia.rtb.net

import com.google.gson.Gson
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * POSTs a bid request to baseUrl + path with the query params. A no-bid (204), an error status,
 * an empty body or a failure gives null.
 */
class AdBidRequest {
    suspend fun bidAd(baseUrl: String, path: String, params: Map<String, String>, entity: RTBReqEntity): RTBResponseBean? = try {
        val url = baseUrl.toHttpUrl().resolve(path)!!.newBuilder()
        params.forEach { (k, v) -> url.addQueryParameter(k, v) }
        val request = Request.Builder().url(url.build()).header("x-openrtb-version", "2.5")
            .post(Gson().toJson(entity).toRequestBody("application/json".toMediaType())).build()
        RetrofitClient.okClient.newCall(request).execute().use {
            val body = it.body?.string()
            if (!it.isSuccessful || it.code == 204 || body.isNullOrEmpty()) null
            else Gson().fromJson(body, RTBResponseBean::class.java)
        }
    } catch (e: Exception) {
        null
    }
}
