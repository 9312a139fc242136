/*
 * Adds no views or logic. It reuses AdsPartScreenViewBinding whole for the small layout, whose
 * views must sit in the same four binding slots.
 */
package com.melrenia.ads_library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for ads_part_screen_view_small. */
public class AdsPartScreenViewSmallBindingImpl extends AdsPartScreenViewBinding {
  public AdsPartScreenViewSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
