/*
 * Keeps the request URL list and user-agent in the private preferences file mvs_rtb_setting. The
 * URL list is stored as one comma-joined string.
 */
package com.melrenia.rtb.util

import android.content.Context
import android.content.SharedPreferences

object SpUtil {

    private fun getSp(context: Context): SharedPreferences {
        return context.getSharedPreferences("mvs_rtb_setting", Context.MODE_PRIVATE)
    }

    /**
     * A null or empty list leaves the stored value unchanged.
     */
    fun setReqUrls(context: Context, urls: List<String>?) {
        if (urls.isNullOrEmpty()) return

        val builder = StringBuffer()
        for (url in urls) {
            builder.append(url)
            builder.append(",")
        }

        // Drops the trailing comma, so ["a","b"] is stored as "a,b"; apply writes asynchronously.
        getSp(context).edit().putString("req_urls", builder.replace(builder.length - 1, builder.length, "").toString()).apply()
    }

    fun getReqUrls(context: Context): List<String> {
        val urls = ArrayList<String>()
        val urlStr = getSp(context).getString("req_urls", "")
        if (urlStr.isNullOrEmpty()) return urls

        // Empty pieces are skipped, so "a,,b" reads back as [a, b]; a URL that itself contains a
        // comma comes back split.
        for (url in urlStr.split(",")) {
            if (url.isNotEmpty()) urls.add(url)
        }

        return urls
    }

    fun setUa(context: Context, ua: String?) {
        // Passing null for ua removes the key, so getUa then returns null.
        getSp(context).edit().putString("ua", ua).apply()
    }

    fun getUa(context: Context): String? {
        return getSp(context).getString("ua", null)
    }

}
