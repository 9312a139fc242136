/*
 * Builds a banner ad from the shared ad repository when the view is created. The constructor
 * inflates the banner layout into itself. It hides the ad container unless the ad data has status
 * 1 and at least one item; otherwise it shows a randomly chosen item's icon, title and description
 * with a click handler. Last, it reads a style string from the XML attributes.
 */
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

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collection;

import databinding.BindingUtils;

import app.dispatch.ClickListener;

import kotlin.random.RandomKt;

import data.AdRepository;

import ui.adbinding.BindingBase;

public final class DefaultBannerAdView extends FrameLayout
{
    public static final int defaultIndex = 0;
    /**
     * Starts empty, then is replaced by the styled attribute value, which is null when the
     * attribute is not set in XML.
     */
    public String styleText;

    public DefaultBannerAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflate the banner layout and attach it to this view
        BindingUtils inflated = DataBindingUtil.inflate(inflater, R.layout.layout_default_banner_view, this, true);
        BindingBase binding = (BindingBase) inflated;

        styleText = "";
        // Ad data is read only here in the constructor, so the view shows what the repository held
        // when the view was created.
        DefaultAdBean bean = ((AdRepository) AdRepository.instance.getValue()).getAd();
        int status = bean.getStatus();

        View view = binding.adContainer;
        if (status != 1)
        {
            view.setVisibility(View.GONE);
        }
        else if (((Collection) bean.getItems()).isEmpty() == false)
        {
            // The generator is seeded from the current nano time, and nextInt(size) yields an
            // index from 0 to size - 1; with three items the pick is 0, 1 or 2.
            int n = RandomKt.Random(System.nanoTime()).nextInt(bean.getItems().size());
            DefaultAdItem item = bean.getItems().get(n);

            // Glide neither reads nor stores the icon in its memory cache.
            RequestOptions cacheGlideOption = new RequestOptions().skipMemoryCache(true);

            // Load the icon
            Uri parse = Uri.parse(item.getIcon());
            Glide.with(getContext()).load(parse).apply(cacheGlideOption).into(binding.iconView);

            // Load the title and description
            binding.titleView.setText(item.getTitle());
            binding.descView.setText(item.getDescription());

            // Attach the click listener
            ClickListener clickListener = new ClickListener(1, this, item);
            binding.textContainer.setOnClickListener(clickListener);
        }
        else
        {
            view.setVisibility(View.GONE);
        }

        // Only index 0 of attributeIds is read, and the TypedArray is recycled right after, as
        // TypedArray requires.
        TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.attributeIds);
        styleText = array.getString(defaultIndex);
        array.recycle();
    }
}
