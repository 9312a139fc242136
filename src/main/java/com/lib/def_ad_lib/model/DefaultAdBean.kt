package com.lib.def_ad_lib.model

/** The house ads: shown only while status is 1 and items is not empty. */
data class DefaultAdBean(
    var status: Int = 0,
    var items: List<DefaultAdItem> = emptyList(),
)
