/*
 * Adds no views or logic. It reuses AdsPartScreenViewBinding whole for the medium layout, whose
 * views must sit in the same four binding slots.
 */
package com.melrenia.ads_library.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for ads_part_screen_view_medium. */
public class AdsPartScreenViewMediumBindingImpl extends AdsPartScreenViewBinding {
  public AdsPartScreenViewMediumBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
