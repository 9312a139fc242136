/*
 * FrameLayout base for ad views that exposes both the code and XML-inflation constructors.
 */
package com.melrenia.ads_library.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BaseView:FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
}
