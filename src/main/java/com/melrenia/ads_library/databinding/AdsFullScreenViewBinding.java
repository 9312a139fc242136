/*
 * Holds the three views of the full-screen creative and the view model they show.
 * AdsFullScreenViewBindingImpl supplies setVm and the binding logic, and
 * AdsActivityRewardBindingImpl passes its own vm down through setVm.
 */
package com.melrenia.ads_library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrenia.ads_library.ad.BaseViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding for ads_full_screen_view: the creative's image or YouTube video, shown by the view
 * model's showImg/showVideo, and the ads_view area.
 */
public abstract class AdsFullScreenViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adsView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The vm last passed to setVm. getVm, the click listener and executeBindings all read it, and it
   * stays null until a view model is set.
   */
  @Bindable
  public BaseViewModel mVm;

  public AdsFullScreenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, LinearLayout adsView, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adsView = adsView;
    this.youtubePlayerView = youtubePlayerView;
  }

  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }
}
