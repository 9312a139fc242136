package com.melrenia.ads_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrenia.ads_library.R;
import com.melrenia.ads_library.ad.instl.AdsInstlViewModel;

/**
 * Binding for ads_activity_instl. It holds the id'd container and close views, the nested
 * full-screen content binding, and the AdsInstlViewModel variable.
 */
public abstract class AdsActivityInstlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final AdsFullScreenViewBinding adContent;

  @NonNull
  public final ImageView close;

  /**
   * Set this through setVm. The concrete setter also marks the binding dirty and requests a
   * rebind, which a direct field write skips.
   */
  @Bindable
  public AdsInstlViewModel mVm;

  public AdsActivityInstlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, AdsFullScreenViewBinding adContent, ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.close = close;
  }

  /**
   * The implementation records the model and schedules a rebind. A null model is accepted.
   */
  public abstract void setVm(@Nullable AdsInstlViewModel vm);

  @Nullable
  public AdsInstlViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AdsActivityInstlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsActivityInstlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdsActivityInstlBinding bind(@NonNull View view) {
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
  public static AdsActivityInstlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here fixes which layout is inflated. The result type must be the
    // binding class for that layout.
    return ViewDataBinding.<AdsActivityInstlBinding>inflateInternal(inflater, R.layout.ads_activity_instl, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Do not call this method with anything but a
   * DataBindingComponent instance.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static AdsActivityInstlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsActivityInstlBinding>inflateInternal(inflater, R.layout.ads_activity_instl, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Do not call this method with anything but a
   * DataBindingComponent instance.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static AdsActivityInstlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to ads_activity_instl.
    return (AdsActivityInstlBinding)bind(component, view, R.layout.ads_activity_instl);
  }
}
