/*
 * Adds no views or logic. The fields, the binding and the tap handling all come from
 * AdsPartScreenViewBinding, so only the inflated layout differs.
 */
package com.melrenia.ads_library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for ads_part_screen_view_large. */
public class AdsPartScreenViewLargeBindingImpl extends AdsPartScreenViewBinding {
  public AdsPartScreenViewLargeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
