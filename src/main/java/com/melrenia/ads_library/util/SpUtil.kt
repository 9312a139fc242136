/*
 * Stores the ads URL and the country as strings in one private SharedPreferences file; each public
 * getter and setter goes through getSp with a fixed key.
 */
package com.melrenia.ads_library.util

import android.content.Context
import android.content.SharedPreferences

object SpUtil {

    private const val SHARED_PREFS_NAME = "mvs_ads_setting"
    private const val SP_KEY_ADS_URL = "ads_url"
    private const val SP_KEY_COUNTRY = "country"

    private fun getSp(context: Context): SharedPreferences {
        return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Returns null when the key was never written.
     */
    private fun getString(context: Context, spKey: String): String? {
        return getSp(context).getString(spKey, null)
    }

    private fun setString(context: Context ,spKey: String, value: String) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        getSp(context).edit().putString(spKey, value).apply()
    }

    fun setAdsUrl(context: Context, url: String) = setString(context, SP_KEY_ADS_URL, url)

    fun getAdsUrl(context: Context): String? = getString(context, SP_KEY_ADS_URL)

    /**
     * A null country is ignored, so the value stored before stays.
     */
    fun setCountry(context: Context, country: String?) {
        country?.let {
            setString(context, SP_KEY_COUNTRY, country)
        }
    }

    fun getCountry(context: Context): String? = getString(context, SP_KEY_COUNTRY)
}
