/*
 * Builds a Banner from an adjustable width and height that default to 320 by 100.
 */
package com.melrenia.rtb.entity_utils

import android.content.Context
import com.melrenia.rtb.entity.base.Banner

class BannerGenerate(context: Context) {
    var bannerWidth = 320
    var bannerHeight = 100

    private fun getBanner(): Banner {

        return Banner(
            null,
            bannerWidth,
            bannerHeight
        )
    }

    fun generate() = getBanner()
    /**
     * Returns this so setSize can be chained before generate.
     */
    fun setSize(w:Int,h:Int):BannerGenerate{
        bannerWidth=w
        bannerHeight=h
        return this
    }

}
