/*
 * Converts between dp, sp and pixels using the display density and scaledDensity of the context's
 * resources.
 */
package com.melrenia.rtb.util

import android.content.Context

object DpUtil {

    fun dp2px(context: Context, dpValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before toInt truncates to a rounded result for positive values, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28px.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dp(context: Context, pxValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    fun px2sp(context: Context, pxValue: Float): Float {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Not rounded, unlike the other conversions.
        return pxValue / fontScale
    }

}
