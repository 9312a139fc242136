/*
 * Looks up each layout id in KINDS and builds the matching binding on a single view, so layouts
 * that share a kind share a binding class. Roots made of several views and lookups by tag are not
 * mapped and give null or 0.
 */
package com.melrenia.rtb;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrenia.rtb.databinding.MvsRtbBannerViewBinding;
import com.melrenia.rtb.databinding.MvsRtbBaseBannerBinding;
import com.melrenia.rtb.databinding.MvsRtbNativeBinding;
import com.melrenia.rtb.databinding.MvsRtbPlainBinding;

/** Maps this library's layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Several layouts share a kind. For example, both native layouts map to 3.
   */
  private static final SparseIntArray KINDS = new SparseIntArray();

  static {
    KINDS.put(R.layout.mvs_rtb_banner_view, 1);
    KINDS.put(R.layout.mvs_rtb_base_banner, 2);
    KINDS.put(R.layout.mvs_rtb_banner_native, 3);
    KINDS.put(R.layout.mvs_rtb_instl_native, 3);
    KINDS.put(R.layout.mvs_rtb_base_video, 4);
    KINDS.put(R.layout.mvs_rtb_reward_video, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown layout id, which falls to default and returns
    // null.
    switch (KINDS.get(layoutId)) {
      case 1: return new MvsRtbBannerViewBinding(component, view);
      case 2: return new MvsRtbBaseBannerBinding(component, view);
      case 3: return new MvsRtbNativeBinding(component, view);
      case 4: return new MvsRtbPlainBinding(component, view);
      default: return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns the variable name for the two known ids, and null for any other id.
    return id == BR.vm ? "vm" : id == BR._all ? "_all" : null;
  }
}
