package com.melrenia.rtb.entity.base._native

data class Request(var context: Int, var plcmttype:Int,var assets: List<Assets>) {
    /**
     * Body properties, so toString, equals and copy leave them out.
     */
    var privacy=0
    // Version of the Native Markup version in use
    var ver:String="1.2"


}
