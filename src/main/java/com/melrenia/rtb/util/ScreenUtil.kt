/*
 * Reads screen metrics and system bar sizes and switches the status bar icon colour between light
 * and dark. Density, width and height come from the context's DisplayMetrics. The bar heights come
 * from the framework dimens navigation_bar_height and status_bar_height. The colour setters use
 * the insets controller on API 30+, use systemUiVisibility on API 23–29, and do nothing below 23.
 */
package com.melrenia.rtb.util

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat

object ScreenUtil {

    @JvmStatic
    fun density(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * Treats the navigation bar as present only when the real display height exceeds the
     * app-usable height by more than the bar dimen minus 10px. With a dimen of 126, a gap of 126
     * returns 126, while a gap of 0 or 116 returns 0.
     */
    fun getNavigationBarHeight(activity: Activity): Int {
        val screenDisplay = activity.windowManager.defaultDisplay
        val screenRealSize = Point()
        val screenSize = Point()
        screenDisplay.getSize(screenSize)
        screenDisplay.getRealSize(screenRealSize)
        val resources = activity.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight =
            resources.getDimensionPixelSize(resourceId)
        return if (screenRealSize.y - screenSize.y <= navigationBarHeight - 10) {
            0
        } else navigationBarHeight
    }

    /**
     * 获取状态栏的尺寸的高度。
     */
    fun getStatusBarHeight(context: Context): Int {
        // Returns 0 when the framework defines no status_bar_height dimen, because getIdentifier
        // then returns 0.
        var result = 0
        val resourceId = context
            .resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * 设置状态栏黑色字体图标
     */
    fun setStatusBarTextColorDark(decorView: View) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(decorView)
                ?.setAppearanceLightStatusBars(true)
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            // 0x00002000 即 View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or 0x00002000
        }
    }

    /**
     * 设置状态栏白色字体图标
     */
    fun setStatusBarTextColorLight(decorView: View) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(decorView)
                ?.setAppearanceLightStatusBars(false)
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            // Zero clears all flags, including layout-fullscreen set by setStatusBarTextColorDark.
            decorView.systemUiVisibility = 0
        }
    }

}
