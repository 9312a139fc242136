/*
 * BaseView subclass that adds nothing beyond the two inherited constructors.
 */
package com.melrenia.ads_library.ad

import android.content.Context
import android.util.AttributeSet

class PartScreenView : BaseView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
}
