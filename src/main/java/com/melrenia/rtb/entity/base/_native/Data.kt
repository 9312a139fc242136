package com.melrenia.rtb.entity.base._native

/**
 * len and value are body properties, so equals ignores them.
 */
data class Data(var type:Int) {
    var len:Int?=null //Maximum length of the text in the element’s response.
    var value:String?=null
}
