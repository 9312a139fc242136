package com.melrenia.rtb.entity_utils

import android.content.Context
import com.melrenia.rtb.entity.base._native.Video

/** Builds the video object of a request: mp4, 5-60 s, VAST 2/3 (and wrappers). */
class VideoGenerate(context: Context) {
    var videoWidth = 320
    var videoHeight = 480

    /** The Video object has no size fields, so the size is not sent. */
    fun generate() = Video(listOf("video/mp4"), 5, 60, listOf(2, 3, 5, 6))

    fun setSize(w: Int, h: Int): VideoGenerate {
        videoWidth = w
        videoHeight = h
        return this
    }

}
