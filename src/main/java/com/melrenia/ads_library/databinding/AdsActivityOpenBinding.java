package com.melrenia.ads_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrenia.ads_library.R;
import com.melrenia.ads_library.ad.open.AdsOpenViewModel;

/**
 * Binding for ads_activity_open. Besides the container and the nested content it exposes appName,
 * and close is a LinearLayout here rather than an ImageView.
 */
public abstract class AdsActivityOpenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final AdsFullScreenViewBinding adContent;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout close;

  /**
   * Set this through setVm. The concrete setter also sets the dirty bit and requests a rebind,
   * which a direct field write does not.
   */
  @Bindable
  public AdsOpenViewModel mVm;

  public AdsActivityOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, AdsFullScreenViewBinding adContent, TextView appName,
      LinearLayout close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.appName = appName;
    this.close = close;
  }

  /**
   * The implementation stores the model and schedules a rebind. Null is accepted.
   */
  public abstract void setVm(@Nullable AdsOpenViewModel vm);

  @Nullable
  public AdsOpenViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AdsActivityOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsActivityOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdsActivityOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Do not call this method with anything but a
   * DataBindingComponent instance.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static AdsActivityOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes what is inflated. The inflated layout must match this binding type.
    return ViewDataBinding.<AdsActivityOpenBinding>inflateInternal(inflater, R.layout.ads_activity_open, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Do not call this method with anything but a
   * DataBindingComponent instance.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static AdsActivityOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsActivityOpenBinding>inflateInternal(inflater, R.layout.ads_activity_open, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Do not call this method with anything but a
   * DataBindingComponent instance.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static AdsActivityOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view from ads_activity_open.
    return (AdsActivityOpenBinding)bind(component, view, R.layout.ads_activity_open);
  }
}
