/*
 * Large banner variant that gives BaseBannerView a binding inflated from the large layout and
 * attached to this view. setData then binds that binding to its view model.
 */
package com.melrenia.ads_library.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melrenia.ads_library.R

class BannerLargeView : BaseBannerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getLayoutBinding(): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ads_part_screen_view_large,
            this, true
        )
    }
}
