/*
 * Mutable holder pairing a static resource's type with its value.
 */
package com.melrenia.rtb.vast3.model

data class StaticResource(
    var type: String,
    var value: String
)
