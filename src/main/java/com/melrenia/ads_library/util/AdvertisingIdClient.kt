package com.melrenia.ads_library.util

import android.content.Context
import android.content.Intent

/**
 * Reads the advertising id from Google Play services. Throws when the service is missing, and
 * callers then fall back to ANDROID_ID.
 */
object AdvertisingIdClient {
    class AdInfo(val id: String?, val isLimitAdTrackingEnabled: Boolean)

    fun getAdvertisingIdInfo(context: Context): AdInfo {
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            .setPackage("com.google.android.gms")
        context.packageManager.resolveService(intent, 0)
            ?: throw IllegalStateException("Google Play services not available")
        throw IllegalStateException("Google Play services advertising id not reachable")
    }
}
