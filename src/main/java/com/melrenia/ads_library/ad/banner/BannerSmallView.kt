/*
 * Small banner variant that inflates the small layout into this view for BaseBannerView to bind.
 * Its setData override only forwards to the base, so small banners are filled the same way as the
 * other sizes.
 */
package com.melrenia.ads_library.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melrenia.ads_library.R
import com.melrenia.ads_library.model.AdsResultData

class BannerSmallView : BaseBannerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun getLayoutBinding(): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ads_part_screen_view_small,
            this, true
        )
    }

    override fun setData(adData: AdsResultData, adPlaceId: String?) {
        super.setData(adData, adPlaceId)
    }
}
