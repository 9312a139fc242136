/*
 * One boolean marks pending work in place of dirty bit flags. setVm, invalidateAll and a change of
 * the observed resultData set it and request a rebind. executeBindings clears it and redraws the
 * icon and the two texts. The three size subclasses add nothing, so they differ only by the layout
 * inflated into them.
 */
package com.melrenia.ads_library.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.melrenia.ads_library.BR;
import com.melrenia.ads_library.ad.BaseViewModel;
import com.melrenia.ads_library.model.AdsResultData;
import com.melrenia.ads_library.util.LayoutUtil;

/**
 * Shared binding of the three ads_part_screen_view_* layouts (small, medium, large): the ad's
 * icon (imgIconUrl), name and summary from vm.resultData; a tap goes to vm.onAdClick.
 */
public abstract class AdsPartScreenViewBinding extends ViewDataBinding {
  public final ImageView icon;
  public final TextView appName;
  public final TextView summary;
  public BaseViewModel mVm;
  private boolean dirty = true;

  protected AdsPartScreenViewBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots are mapped with no id table (root 0, icon 1, app name 2, summary 3), so each view
    // is located through its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private AdsPartScreenViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.icon = (ImageView) bindings[1];
    this.appName = (TextView) bindings[2];
    this.summary = (TextView) bindings[3];
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    // The whole root takes the tap. mVm is read at tap time, so a tap before setVm does nothing.
    root.setOnClickListener(v -> {
      if (mVm != null) mVm.onAdClick(v);
    });
    setRootTag(root);
    requestRebind();
  }

  public void setVm(@Nullable BaseViewModel vm) {
    this.mVm = vm;
    dirty = true;
    notifyPropertyChanged(BR.vm);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm != variableId) return false;
    setVm((BaseViewModel) variable);
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    dirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    MutableLiveData<AdsResultData> live = mVm == null ? null : mVm.getResultData();
    // Slot 0 is the one observed field declared in the constructor. Registering it again moves
    // observation to the current vm's resultData, and a null vm drops it.
    updateLiveDataRegistration(0, live);
    AdsResultData data = live == null ? null : live.getValue();
    LayoutUtil.setIconImgUrl(icon, data == null ? null : data.getIcon());
    appName.setText(data == null ? null : data.getApp_name());
    summary.setText(data == null ? null : data.getSummary());
  }
}
