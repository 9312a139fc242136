package com.melrenia.rtb.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melrenia.rtb.R;

/** Binding for mvs_rtb_banner_view: the container the banner's creative view goes in. */
public class MvsRtbBannerViewBinding extends MvsRtbPlainBinding {
  public final FrameLayout container;

  public MvsRtbBannerViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.container = root.findViewById(R.id.container);
  }
}
