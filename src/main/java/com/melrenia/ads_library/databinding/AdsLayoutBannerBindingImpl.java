/*
 * Maps the layout's two slots: the root (0) and the container found by id (1). It passes the
 * container up, and with no variables and no observed fields, each binding method does nothing.
 */
package com.melrenia.ads_library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melrenia.ads_library.R;

/** No variables: only the container is looked up. */
public class AdsLayoutBannerBindingImpl extends AdsLayoutBannerBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
  }

  public AdsLayoutBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private AdsLayoutBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed local fields, which matches an onFieldChange that always returns
    // false.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  /**
   * There is nothing to rebind, so no dirty state is kept and hasPendingBindings is always false.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
