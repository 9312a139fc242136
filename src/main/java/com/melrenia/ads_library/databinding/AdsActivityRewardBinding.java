package com.melrenia.ads_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrenia.ads_library.R;
import com.melrenia.ads_library.ad.reward.AdsRewardViewModel;

/**
 * Binding for ads_activity_reward. Besides the container, nested content and close icon, it
 * exposes closeArea and the rewardTime text.
 */
public abstract class AdsActivityRewardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final AdsFullScreenViewBinding adContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout closeArea;

  @NonNull
  public final TextView rewardTime;

  /**
   * Assign through setVm so the binding is marked dirty. Writing the field directly does not
   * schedule a rebind.
   */
  @Bindable
  public AdsRewardViewModel mVm;

  /**
   * Parameters must stay in this order; callers pass the views positionally.
   */
  public AdsActivityRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, AdsFullScreenViewBinding adContent, ImageView close,
      LinearLayout closeArea, TextView rewardTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adContent = adContent;
    this.close = close;
    this.closeArea = closeArea;
    this.rewardTime = rewardTime;
  }

  /**
   * The implementation stores the model and schedules a rebind. Null is allowed.
   */
  public abstract void setVm(@Nullable AdsRewardViewModel vm);

  @Nullable
  public AdsRewardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AdsActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdsActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdsActivityRewardBinding bind(@NonNull View view) {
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
  public static AdsActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes what is inflated, and the cast type must be this layout's binding.
    return ViewDataBinding.<AdsActivityRewardBinding>inflateInternal(inflater, R.layout.ads_activity_reward, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Do not call this method with anything but a
   * DataBindingComponent instance.
   * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
   */
  @Deprecated
  @NonNull
  public static AdsActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsActivityRewardBinding>inflateInternal(inflater, R.layout.ads_activity_reward, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. Do not call this method with anything but a
   * DataBindingComponent instance.
   * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
   */
  @Deprecated
  public static AdsActivityRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ads_activity_reward.
    return (AdsActivityRewardBinding)bind(component, view, R.layout.ads_activity_reward);
  }
}
