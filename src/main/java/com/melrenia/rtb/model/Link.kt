/*
 * Holds a URL with its click tracker URLs; either field may be null.
 */
package com.melrenia.rtb.model

data class Link(
    var clicktrackers: List<String>?,
    var url: String?
)
