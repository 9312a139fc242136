/*
 * Sends fire-and-forget tracking pings over the shared HTTP client.
 */
package com.melrenia.rtb.net

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Fires a tracking GET in the background; the answer is ignored. */
class AdTrackRequest {
    fun track(url: String) {
        // A URL the builder rejects is dropped silently and does not throw to the caller.
        val request = try { Request.Builder().url(url).build() } catch (e: Exception) { return }
        RetrofitClient.okClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}
            // The body is never read, but closing the response still frees its connection.
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }
}
