package com.melrenia.ads_library

/**
 * Banner sizes for AdsBannerView.setAdSize.
 */
object AdsSize {
    const val SIZE_SMALL = 1
    const val SIZE_MEDIUM = 2
    const val SIZE_LARGE = 3
}
