/*
 * setVm, invalidateAll and onFieldChange all set one dirty bit and request a rebind.
 * executeBindings then clears the bit and rereads the view model's four LiveData, registering each
 * in its own observer slot (0 to 3), so a change in any of them comes back through onFieldChange.
 * A null vm hides both views and passes null URLs to LayoutUtil.
 */
package com.melrenia.ads_library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.melrenia.ads_library.BR;
import com.melrenia.ads_library.R;
import com.melrenia.ads_library.ad.BaseViewModel;
import com.melrenia.ads_library.util.LayoutUtil;

/**
 * Binds vm.imgUrl/videoUrl through LayoutUtil's adapters, vm.showImg/showVideo to visibility and
 * a tap on the image or the ads_view area to vm.onAdClick. The four LiveData are observed.
 */
public class AdsFullScreenViewBindingImpl extends AdsFullScreenViewBinding {
  /**
   * The image in slot 1 is not in this table, so it is found through its binding tag, which the
   * constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.youtube_player_view, 2);
    sViewsWithIds.put(R.id.ads_view, 3);
  }

  private long mDirtyFlags = -1L;

  public AdsFullScreenViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  /**
   * The 4 passed to super is the number of observed LiveData slots that executeBindings registers.
   */
  private AdsFullScreenViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4, (android.widget.ImageView) bindings[1],
        (android.widget.LinearLayout) bindings[3],
        (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.adImage.setTag(null);
    // The listener reads mVm on each tap instead of capturing it. It follows later setVm calls and
    // does nothing while vm is null.
    View.OnClickListener click = v -> {
      BaseViewModel vm = mVm;
      if (vm != null) vm.onAdClick(v);
    };
    this.adImage.setOnClickListener(click);
    this.adsView.setOnClickListener(click);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((BaseViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable BaseViewModel vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  /**
   * Any field id from any of the four slots counts as a change, and one bit covers them all, so
   * the whole binding is redone.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before the values are read. A LiveData change that lands during this
    // pass sets the bit again and gets another pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    BaseViewModel vm = mVm;
    MutableLiveData<String> img = vm == null ? null : vm.getImgUrl();
    MutableLiveData<String> video = vm == null ? null : vm.getVideoUrl();
    MutableLiveData<Boolean> showImg = vm == null ? null : vm.getShowImg();
    MutableLiveData<Boolean> showVideo = vm == null ? null : vm.getShowVideo();
    updateLiveDataRegistration(0, img);
    updateLiveDataRegistration(1, video);
    updateLiveDataRegistration(2, showImg);
    updateLiveDataRegistration(3, showVideo);
    // The view is visible only when the LiveData holds true. A null vm, a null LiveData, a null
    // value or false each give GONE.
    this.adImage.setVisibility(showImg != null && Boolean.TRUE.equals(showImg.getValue()) ? View.VISIBLE : View.GONE);
    this.youtubePlayerView.setVisibility(showVideo != null && Boolean.TRUE.equals(showVideo.getValue()) ? View.VISIBLE : View.GONE);
    LayoutUtil.setImgUrl(this.adImage, img == null ? null : img.getValue());
    LayoutUtil.setVideoUrl(this.youtubePlayerView, video == null ? null : video.getValue());
  }
}
