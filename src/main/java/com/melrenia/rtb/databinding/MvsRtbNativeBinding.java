/*
 * Binds a native ad's view model to two images and two text views. setVariable takes only the
 * BR.vm id, stores the model, sets the dirty flag and asks for a rebind. The framework then calls
 * executeBindings, which clears the flag and copies the current LiveData values into the views.
 * Values are read once per rebind, and this class registers no observers on them.
 */
package com.melrenia.rtb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.melrenia.rtb.BR;
import com.melrenia.rtb.R;
import com.melrenia.rtb.ad.view.base.BaseNativeViewModel;
import com.melrenia.rtb.util.LayoutUtil;

/**
 * Binding for mvs_rtb_banner_native and mvs_rtb_instl_native: vm's main image and icon through
 * the set_img_url adapter, its title and description as text.
 */
public class MvsRtbNativeBinding extends MvsRtbPlainBinding {
  private final ImageView mainPic;
  private final ImageView icon;
  private final TextView title;
  private final TextView desc;
  private BaseNativeViewModel vm;
  private boolean dirty;

  public MvsRtbNativeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    mainPic = root.findViewById(R.id.main_pic);
    icon = root.findViewById(R.id.mvs_rtb_icon);
    title = root.findViewById(R.id.mvs_rtb_title);
    desc = root.findViewById(R.id.mvs_rtb_desc);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is refused with false, and the stored model is left as it was.
    if (variableId != BR.vm) return false;
    vm = (BaseNativeViewModel) variable;
    dirty = true;
    requestRebind();
    return true;
  }

  /**
   * A missing LiveData and an unset value both give null, and that null is passed on to setImgUrl
   * and setText as is.
   */
  private static String value(MutableLiveData<String> data) {
    return data == null ? null : data.getValue();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before the null check, so a null model still ends the pending state and
    // leaves the views untouched.
    dirty = false;
    if (vm == null) return;
    LayoutUtil.setImgUrl(mainPic, value(vm.getMainImgUrl()));
    LayoutUtil.setImgUrl(icon, value(vm.getIconUrl()));
    title.setText(value(vm.getTitle()));
    desc.setText(value(vm.getDesc()));
  }
}
