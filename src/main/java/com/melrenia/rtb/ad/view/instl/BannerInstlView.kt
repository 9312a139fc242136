/*
 * Forwards both standard view constructors to BaseBannerView unchanged, so all banner rendering
 * behaviour comes from that base class.
 */
package com.melrenia.rtb.ad.view.instl

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.ad.view.base.BaseBannerView

/**
 * Banner插屏广告的View
 */
internal class BannerInstlView : BaseBannerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
}
