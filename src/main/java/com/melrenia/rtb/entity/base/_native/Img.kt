package com.melrenia.rtb.entity.base._native

/** Image asset: type 1 icon, 3 main image; url comes back in the response. */
data class Img(var w: Int?, var h: Int?) {
    var type: Int? = null
    var url: String? = null
}
