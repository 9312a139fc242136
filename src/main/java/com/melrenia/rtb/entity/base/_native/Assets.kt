/*
 * Describes one native ad asset by id, required flag and optional elements.
 */
package com.melrenia.rtb.entity.base._native

data class Assets(var id: Int) {
    var required:Int=0
    var title: Title? = null
    var img:Img?=null
    var data: Data? =null
    var video:Video?=null
}
