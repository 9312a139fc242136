/*
 * Video view that reuses BaseVideoView unchanged except for getLayoutId, which returns the shared
 * mvs_rtb_base_video layout rather than a dedicated one.
 */
package com.melrenia.rtb.ad.view.instl

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseVideoView

internal class VideoInstlView : BaseVideoView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getLayoutId(): Int {
        return R.layout.mvs_rtb_base_video
    }
}
