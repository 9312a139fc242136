package com.lib.def_ad_lib.ad.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lib.def_ad_lib.R$styleable;
import com.lib.def_ad_lib.model.DefaultAdBean;
import com.lib.def_ad_lib.model.DefaultAdItem;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

import imaging.ImageOption;
import imaging.ImageOptions;
import imaging.ImageTransform;

import java.util.Collection;

import options.BaseImageOptions;
import options.ImageRequestOptions;

import base.BindingInflater;
import base.BindingUtils;

import app.dispatch.ClickListener;

import util.Coroutines;

import data.AdRepository;

import ui.adbinding.BindingBase;

public final class DefaultBannerAdView extends FrameLayout
{
    public static final int defaultIndex = 0;
    public String styleText;

    public DefaultBannerAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflate the banner layout and attach it to this view
        BindingUtils inflated = BindingInflater.inflate(inflater, R.layout.layout_default_banner_view, this, true);
        BindingBase binding = (BindingBase) inflated;

        // Set empty first, then replaced at the end by the styled attribute, which can be null
        // when the attribute is unset.
        styleText = "";
        DefaultAdBean bean = ((AdRepository) AdRepository.instance.getValue()).getAd();
        int status = bean.getStatus();

        View view = binding.adLayout;
        // The ad shows only for status 1 with at least one item. Any other status, or an empty
        // item list, hides the layout.
        if (status != 1)
        {
            view.setVisibility(View.GONE);
        }
        else if (((Collection) bean.getItems()).isEmpty() == false)
        {
            // Reseeded from the clock on each construction. The isEmpty check above guarantees a
            // positive bound for nextInt.
            int n = Coroutines.seeded(System.nanoTime()).nextInt(bean.getItems().size());
            DefaultAdItem item = bean.getItems().get(n);

            BaseImageOptions baseOptions = new ImageRequestOptions();
            ImageOption ownerPropertySetter = ImageOptions.DEFAULT;
            // The icon request skips the memory cache, so each new view loads it again.
            ImageRequestOptions skipCacheOptions = (ImageRequestOptions) baseOptions.transform(new ImageTransform());
            BaseImageOptions skipped = skipCacheOptions.skipMemoryCache();
            ImageRequestOptions cacheGlideOption = (ImageRequestOptions) skipped;

            // Load the icon
            Uri parse = Uri.parse(item.getIcon());
            com.bumptech.glide.b_2.e(getContext()).n(parse).E_2(cacheGlideOption).H(binding.iconView);

            // Load the title and description
            binding.headlineView.setText(item.getTitle());
            binding.titleView.setText(item.getDescription());

            // Attach the click listener
            ClickListener clickListener = new ClickListener(1, this, item);
            binding.textContainer.setOnClickListener(clickListener);
        }
        else
        {
            view.setVisibility(View.GONE);
        }

        // Read after the layout is built, then recycled at once. The array must not be touched
        // after recycle.
        TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.attributeIds);
        styleText = array.getString(defaultIndex);
        array.recycle();
    }
}
