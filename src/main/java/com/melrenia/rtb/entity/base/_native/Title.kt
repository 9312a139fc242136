package com.melrenia.rtb.entity.base._native

/** Title asset: len in the request, text in the response. */
data class Title(var len: Int?) {
    var text: String? = null
}
