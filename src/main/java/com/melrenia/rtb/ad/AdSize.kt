package com.melrenia.rtb.ad

/** A requested creative size in dp. */
data class AdSize(val width: Int, val height: Int)
