/*
 * Native-ad banner built on BaseNativeView, with its own layout and a hidden close button. After
 * the base class applies a NativeBean, it shows either the main picture view or the main content
 * view. The choice depends on whether the view model carries a non-empty main image URL.
 */
package com.melrenia.rtb.ad.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseNativeView
import com.melrenia.rtb.model.NativeBean

class NativeBannerView : BaseNativeView {

    private val mainPic: View
    private val mainContent: View

    constructor(context: Context) : super(context) {
        showClose(false)
        // The !! makes construction throw if the layout from getLayoutId lacks either id.
        mainPic = findViewById(R.id.main_pic)!!
        mainContent = findViewById(R.id.main_content)!!
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        showClose(false)
        mainPic = findViewById(R.id.main_pic)!!
        mainContent = findViewById(R.id.main_content)!!
    }

    override fun getLayoutId() = R.layout.mvs_rtb_banner_native

    override fun setNativeBean(nativeBean: NativeBean) {
        super.setNativeBean(nativeBean)
        val vm = vm
        // Each step is null-checked because vm, mainImgUrl and its value may all be null; a null
        // or empty URL shows the content view instead of the picture.
        val hasMainPic = vm != null && vm.mainImgUrl != null && vm.mainImgUrl!!.value != null && vm.mainImgUrl!!.value!!.isNotEmpty()
        if (hasMainPic) {
            mainPic.visibility = View.VISIBLE
            mainContent.visibility = View.GONE
        } else {
            mainPic.visibility = View.GONE
            mainContent.visibility = View.VISIBLE
        }
    }

    private var expectWidth = 0
    private var expectHeight = 0

    fun setSize(expectWidth: Int, expectHeight: Int) {
        this.expectWidth = expectWidth
        this.expectHeight = expectHeight
    }

}
