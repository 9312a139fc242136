/*
 * Abstract holder of the banner container. AdsLayoutBannerBindingImpl finds the container by id
 * and supplies binding methods that do nothing, since the layout has no variables.
 */
package com.melrenia.ads_library.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for ads_layout_banner: the container that holds the current banner view. */
public abstract class AdsLayoutBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public AdsLayoutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
