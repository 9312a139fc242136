/*
 * Banner variant of BaseBannerView whose two constructors only hide the close button, so this
 * banner offers no close control.
 */
package com.melrenia.rtb.ad.view.banner

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.ad.view.base.BaseBannerView

class BannerBannerView : BaseBannerView {

    constructor(context: Context) : super(context) {
        showClose(false)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        showClose(false)
    }

}
