/*
 * Open base class holding an ad placement id that defaults to empty.
 */
package com.melrenia.ads_library.ad

open class BaseFullScreenAd {
    var adPlaceId: String=""
}
