/*
 * Binds the reward ad screen's layout: a root FrameLayout holding the ad container, which includes
 * the full-screen ad view, plus close, close_area and reward_time. setVm records the view model,
 * sets a dirty bit and schedules a rebind. executeBindings then hands the model to the included
 * binding when the model or everything is dirty, and runs the included binding on every pass. A
 * change of the included binding's whole content marks its own dirty bit through onFieldChange.
 */
package com.melrenia.ads_library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.melrenia.ads_library.BR;
import com.melrenia.ads_library.R;

public class AdsActivityRewardBindingImpl extends AdsActivityRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 root, 1 ad container, 2 included full-screen view, 3 close, 4 close_area,
    // 5 reward_time.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The included layout sits inside slot 1, the ad container, and its binding lands in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"ads_full_screen_view"},
            new int[] {2},
            new int[] {R.layout.ads_full_screen_view});
    // Views without binding expressions are registered by id so mapBindings places them in slots 3
    // to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.close_area, 4);
    sViewsWithIds.put(R.id.reward_time, 5);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public AdsActivityRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdsActivityRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; the included binding is local field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[1]
      , (com.melrenia.ads_library.databinding.AdsFullScreenViewBinding) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    // Clears the tags mapBindings used to locate these views, then tags the root with this
    // binding.
    this.adContainer.setTag(null);
    setContainedBinding(this.adContent);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed: the invalidate-all bit covers every other bit, and the
        // included binding is invalidated as well.
        mDirtyFlags = 0x4L;
    }
    adContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (adContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only BR.vm is recognised; any other id returns false so the caller knows it was not applied
   * here.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.melrenia.ads_library.ad.reward.AdsRewardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.melrenia.ads_library.ad.reward.AdsRewardViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // Only marks bit 0x2; the model reaches the included binding in the next executeBindings.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding's LiveData observation follows the same lifecycle.
    adContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAdContent((com.melrenia.ads_library.databinding.AdsFullScreenViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAdContent(com.melrenia.ads_library.databinding.AdsFullScreenViewBinding AdContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a change arriving during binding sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melrenia.ads_library.ad.reward.AdsRewardViewModel vm = mVm;

    // 0x6 is the vm bit 0x2 together with the invalidate-all bit 0x4. After setVm alone the flags
    // are 0x2 and the model is passed on; a pass with only 0x1 set skips this.
    if ((dirtyFlags & 0x6L) != 0) {
        this.adContent.setVm(vm);
    }
    executeBindingsOn(adContent);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adContent
      flag 1 (0x2L): vm
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
