/*
 * Binds the app-open ad screen's layout: views are mapped into fields once, the view model is
 * forwarded to the included full-screen ad binding, and a three-bit dirty mask decides what
 * executeBindings must redo. Setting vm or invalidating sets bits and requests a rebind. Changes
 * in the child binding reach this object through onFieldChange as local field 0.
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

public class AdsActivityOpenBindingImpl extends AdsActivityOpenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots: 0 is the root LinearLayout, 1 is adContainer, 2 is the included
    // ads_full_screen_view binding inside slot 1, 3 is the view with R.id.close and 4 is the one
    // with R.id.app_name.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"ads_full_screen_view"},
            new int[] {2},
            new int[] {R.layout.ads_full_screen_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(R.id.app_name, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AdsActivityOpenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AdsActivityOpenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order adContainer, adContent, appName, close, so slot 4 is
    // passed before slot 3; swapping them would cast each view to the other's type.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[1]
      , (com.melrenia.ads_library.databinding.AdsFullScreenViewBinding) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[3]
      );
    this.adContainer.setTag(null);
    setContainedBinding(this.adContent);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets the whole mask to the invalidate-all bit and also invalidates adContent, so both
        // bindings redo their work on the next pass.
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
    // Pending work in the included binding counts too, even when this object's own mask is zero.
    if (adContent.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.melrenia.ads_library.ad.open.AdsOpenViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.melrenia.ads_library.ad.open.AdsOpenViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melrenia.ads_library.ad.open.AdsOpenViewModel vm = mVm;

    // After setVm the mask is 0x2, and 0x2 & 0x6 is nonzero, so adContent receives vm. A mask
    // holding only 0x1 skips this call.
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
