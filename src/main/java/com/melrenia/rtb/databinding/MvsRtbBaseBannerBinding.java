package com.melrenia.rtb.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melrenia.rtb.R;

/** Binding for mvs_rtb_base_banner: the WebView that shows the HTML markup and its close view. */
public class MvsRtbBaseBannerBinding extends MvsRtbPlainBinding {
  public final WebView webView;

  public final View close;

  public MvsRtbBaseBannerBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    this.webView = root.findViewById(R.id.web_view);
    this.close = root.findViewById(R.id.close);
  }
}
