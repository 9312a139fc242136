/*
 * Stateless Android helpers: finding a browser activity to open a link, reaching the process
 * Application by reflection, classifying the active network as a small integer, and reading this
 * package's version code and name. Only getBrowserIntent calls getBrowserApp. The reflection and
 * package lookups print their exceptions and return null or 0 instead of throwing.
 */
package com.melrenia.rtb.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build

object CommonUtil {

    /**
     * Queries activities that handle VIEW of a fixed http URL with the DEFAULT and BROWSABLE
     * categories, so the result is an app that opens web links; returns the first match, or null
     * when there is none.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun getBrowserApp(context: Context): ActivityInfo? {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)

        val uri = Uri.parse("http://www.baidu.com")
        intent.setDataAndType(uri, null)

        val resolveInfo = context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (!resolveInfo.isEmpty()) {
            return resolveInfo[0].activityInfo
        }
        return null
    }

    fun getBrowserIntent(context: Context, uri: Uri): Intent {
        val info = getBrowserApp(context)
        // With a resolved browser the intent names its package and class, so that activity opens
        // directly; otherwise an implicit VIEW intent lets the system pick a handler.
        return if (info != null) {
            val intent = Intent()

            intent.action = Intent.ACTION_VIEW
            intent.data = uri

            intent.setClassName(info.packageName, info.name)
            intent
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            intent
        }
    }

    @SuppressLint("PrivateApi")
    fun getCurrentApplication(): Application? {
        try {
            // Calls the hidden static ActivityThread.currentApplication() by reflection; a null
            // result makes the cast throw, and the catch then returns null, as it does for a
            // missing class or method.
            val object1 = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null)
            return object1 as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns 1 for ethernet, 2 for Wi-Fi, 6 for cellular, and 0 for no active network or any
     * other transport. Ethernet is tested first, so a network reporting both ethernet and Wi-Fi
     * gives 1; before API 23 the legacy NetworkInfo type is mapped to the same codes.
     */
    fun getNetworkType(context: Context): Int {
        var networkType = 0
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork ?: return 0
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return 0
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                networkType = 1
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = 2
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkType = 6
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (null != networkInfo) {
                // 9 即 ConnectivityManager.TYPE_ETHERNET
                if (networkInfo.type == 9) {
                    networkType = 1
                } else if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    networkType = 2
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    networkType = 6
                }
            }
        }
        return networkType
    }

    /**
     * Returns 0 if the own package cannot be found.
     */
    fun versionCode(context: Context): Int {
        var versionCode = 0
        try {
            val packageManager: PackageManager = context.getPackageManager()
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * Returns null if the package cannot be found or has no version name.
     */
    fun versionName(context: Context): String? {
        var versionName: String? = null
        try {
            val packageManager: PackageManager = context.getPackageManager()
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

}
