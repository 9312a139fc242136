/*
 * Native ad view whose only change to BaseNativeView is returning the mvs_rtb_instl_native layout
 * from getLayoutId; both constructors are forwarded unchanged.
 */
package com.melrenia.rtb.ad.view.instl

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseNativeView

internal class NativeInstlView : BaseNativeView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getLayoutId(): Int {
        return R.layout.mvs_rtb_instl_native
    }
}
