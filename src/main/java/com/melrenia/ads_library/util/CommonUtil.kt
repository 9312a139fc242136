/*
 * Gathers app-wide helpers: they read this package's own metadata from PackageManager, build a
 * browser-like user agent, pick a browser activity for a link, find the resumed activity by
 * reflection and take the last path segment of a URL. Every method works only from its arguments
 * and system state, and none keeps state between calls. Failures are printed and turned into a
 * fallback value ("", 0 or null) rather than thrown. The exception is getVideoIdByUrl, which lets
 * URL parsing errors reach the caller.
 */
package com.melrenia.ads_library.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import java.lang.reflect.InvocationTargetException
import java.net.URL

/**
 * App共通
 */
object CommonUtil {

    /**
     * アプリ名の取得
     */
    fun getAppName(context: Context): String {
        // Stays empty if the package lookup fails or the label is null.
        var applicationName = ""
        val pm = context.packageManager
        try {
            applicationName =
                pm.getApplicationInfo(context.applicationInfo.packageName, 0)?.let { ai ->
                    pm.getApplicationLabel(ai)
                }?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return applicationName
    }

    /**
     * アプリのバージョンコードを取得
     */
    fun versionCode(context: Context): Int {
        var pInfo: PackageInfo?
        var version = 0
        // On a lookup failure the method returns 0.
        try {
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            version = pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return version
    }

    /**
     * アプリのバージョン名を取得
     */
    fun versionName(context: Context): String? {
        var pInfo: PackageInfo?
        try {
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // The method returns null both when the lookup fails and when the package has no
            // version name.
            return pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return null
    }

    fun createUa(): String {
        // Only the OS release and the device model change; the rest of the template is fixed text.
        return "Mozilla/5.0 (Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL} Build/TP1A.220624.014; wv)"
    }

    /**
     * 有効なブラウザアプリを取得
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun getBrowserApp(context: Context, uri: Uri? = null): ActivityInfo? {
        // Matches activities that can open the link from a browsable context; setDataAndType with
        // a null type clears any MIME type, so matching uses the URI alone.
        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            setDataAndType(uri, null)
        }
        val pm: PackageManager = context.packageManager
        // MATCH_DEFAULT_ONLY keeps only activities that also declare CATEGORY_DEFAULT.
        val flag = PackageManager.MATCH_DEFAULT_ONLY
        val list = pm.queryIntentActivities(browserIntent, flag)
        // The first resolved entry is taken as is, in the order PackageManager returns them, with
        // no further ranking.
        return if (list.isNotEmpty()) list[0].activityInfo else null
    }

    /**
     * ブラウザ表示Intentを取得
     */
    fun getBrowserIntent(context: Context, uri: Uri): Intent {
        // Both branches return, so run executes only when no activity resolved; the implicit
        // ACTION_VIEW intent then lets the system choose a handler.
        getBrowserApp(context, uri)?.let {
            return Intent().apply {
                action = Intent.ACTION_VIEW
                data = uri
                setClassName(it.packageName, it.name)
            }

        } ?: run {
            return Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
        }
    }

    /**
     * Reads the private mActivities map of ActivityThread by reflection and returns the activity
     * of the first record whose paused flag is false, in the map's iteration order. It returns
     * null when no record qualifies or when any reflective step fails.
     */
    fun getCurrentActivity(): Activity? {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread").let {
                it.invoke(null)
            }

            val activitiesField = activityThreadClass.getDeclaredField("mActivities").apply {
                isAccessible = true
            }

            // The cast is unchecked, so a value of another type fails only later, when its fields
            // are read.
            @Suppress("UNCHECKED_CAST")
            val activities = activitiesField[activityThread] as Map<Any, Any>
            for (activityRecord in activities.values) {
                val activityRecordClass: Class<*> = activityRecord::class.java
                val pausedField = activityRecordClass.getDeclaredField("paused").apply {
                    isAccessible = true
                }
                if (pausedField.getBoolean(activityRecord)) {
                    continue
                }

                val activityField = activityRecordClass.getDeclaredField("activity").apply {
                    isAccessible = true
                }
                // A ClassCastException here is caught below and yields null.
                return activityField.get(activityRecord) as Activity
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns the text after the last slash of the path: a path of /v/abc123 gives abc123, a path
     * of "/" gives an empty string, and an empty path gives null. A malformed URL throws
     * MalformedURLException to the caller.
     */
    fun getVideoIdByUrl(url: String): String? {
        val path = URL(url).path
        if (path.isEmpty()) return null
        return path.substring(path.lastIndexOf("/") + 1)
    }
}
