/*
 * Common base for the sized banners. A subclass provides the layout binding, and setData loads the
 * ad into the view model and binds it as the layout's vm variable.
 */
package com.melrenia.ads_library.ad.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.melrenia.ads_library.BR
import com.melrenia.ads_library.ad.BaseViewModel
import com.melrenia.ads_library.model.AdsResultData

abstract class BaseBannerView : FrameLayout {
    var viewModel: BaseViewModel = BaseViewModel()

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * In the subclasses, each call inflates the layout into this view and returns its binding.
     */
    abstract fun getLayoutBinding(): ViewDataBinding

    open fun setData(adData: AdsResultData, adPlaceId: String?){
        viewModel.initData(adData, adPlaceId)
        getLayoutBinding().setVariable(BR.vm, viewModel)
    }
}
