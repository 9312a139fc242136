/*
 * Video banner on BaseVideoView with the shared base video layout. Both constructors hide the
 * close button and turn on looping, so the video keeps replaying in place.
 */
package com.melrenia.rtb.ad.view.banner

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseVideoView

class VideoBannerView : BaseVideoView {
    override fun getLayoutId() = R.layout.mvs_rtb_base_video

    constructor(context: Context) : super(context) {
        showClose(false)
        setVideoLoop(true)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        showClose(false)
        setVideoLoop(true)
    }
}
