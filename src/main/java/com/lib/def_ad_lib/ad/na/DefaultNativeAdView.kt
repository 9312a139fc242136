/*
 * Renders one randomly chosen entry from the default ad list that DefaultAdManager holds. It fills
 * the inflated layout: Glide loads the image and the icon, and the title, description and three
 * click targets are bound to that item. If the list is empty, the y view is hidden instead.
 * styleText is set from the XML attributes only at the end of init. Clicks happen later, so every
 * click passes that attribute value to LaunchUtils.open along with the item's launch URL.
 */
package com.lib.def_ad_lib.ad.na

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import adbinding.LayoutDefaultNativeViewBinding
import admanager.DefaultAdManager

import bitmap.CenterCropTransformation
import bitmap.DownsampleMode

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.lib.def_ad_lib.R.styleable
import com.lib.def_ad_lib.model.DefaultAdItem

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

import random.RandomFactory

import request.ImageRequestOptions

import utils.LaunchUtils

class DefaultNativeAdView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    lateinit var binding: LayoutDefaultNativeViewBinding
    var styleText: String? = ""

    /**
     * An inner class, so each listener reaches the enclosing view's launchUrl and reads its
     * current styleText at click time.
     */
    inner class DefaultNativeClick(private val adItem: DefaultAdItem) : OnClickListener {
        override fun onClick(v: View?) {
            launchUrl(adItem.launch)
        }
    }

    fun launchUrl(url: String?) {
        // A null or empty launch value makes the click do nothing.
        if (url == null || url.isEmpty()) {
            return
        }
        LaunchUtils.open(context, url, styleText)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // Attaches to this FrameLayout (attachToParent true), so the binding's views become
        // children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_default_native_view, this, true, null)

        styleText = ""
        val bean = DefaultAdManager.instance.value.getDefaultAd()
        if (bean.items.isNotEmpty()) {
            // A new generator seeded with nanoTime draws an index from 0 until size, e.g. 0, 1 or
            // 2 for three items.
            val index = RandomFactory.create(System.nanoTime()).nextInt(bean.items.size)
            val item = bean.items[index]
            // One options object serves both requests below: a center-crop transform with the
            // memory cache skipped.
            val option = (ImageRequestOptions().transform(DownsampleMode.CENTER_CROP, CenterCropTransformation()) as ImageRequestOptions).skipMemoryCache()
            val imageRequestManager = Glide.with(getContext())
            RequestBuilder<Drawable>(imageRequestManager.glide, imageRequestManager, Drawable::class.java, imageRequestManager.context)
                .A(Uri.parse(item.image)).apply(option).into(binding.image)
            val iconRequestManager = Glide.with(getContext())
            RequestBuilder<Drawable>(iconRequestManager.glide, iconRequestManager, Drawable::class.java, iconRequestManager.context)
                .A(Uri.parse(item.icon)).apply(option).into(binding.icon)
            binding?.title?.text = item.title
            binding?.description?.text = item.description
            binding?.actionButton?.setOnClickListener(DefaultNativeClick(item))
            binding?.clickArea?.setOnClickListener(DefaultNativeClick(item))
            binding?.image?.setOnClickListener(DefaultNativeClick(item))
        } else {
            // Only the y view is hidden when there are no items; title, description and listeners
            // stay unset.
            binding?.y?.setVisibility(View.GONE)
        }

        val typedArray = context.obtainStyledAttributes(
            attrs, styleable.DefaultNativeAdView
        )
        // Runs after the listeners are attached, which still works because they read styleText
        // only when clicked. It reads the first attribute of the DefaultNativeAdView styleable and
        // may be null when the attribute is absent.
        styleText = typedArray.getString(0)
        // A TypedArray must be recycled once its values are read.
        typedArray.recycle()
    }

}
