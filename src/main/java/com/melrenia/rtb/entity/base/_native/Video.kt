package com.melrenia.rtb.entity.base._native

/**
 * mimes and protocols are non-null; Gson writes them as JSON arrays.
 */
data class Video(
    var mimes:List<String>, // Content MIME types supported.
    val minduration:Int, //Minimum video ad duration in seconds.
    val maxduration:Int, //Maximum video ad duration in seconds.
    var protocols:List<Int> //Supported video bid response protocols.
)
