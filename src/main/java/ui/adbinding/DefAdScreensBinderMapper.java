package ui.adbinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

/**
 * Maps def_ad_lib's full-screen layouts (open, interstitial, reward) to their bindings, while
 * com.lib.def_ad_lib.DataBinderMapperImpl (which also maps the banner and native views) is left
 * out of the build.
 */
public class DefAdScreensBinderMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.layout_default_open_view) return new CardAdBinding(view);
    if (layoutId == R.layout.layout_default_inter_view) return new VideoAdBinding(view);
    if (layoutId == R.layout.layout_default_reward_view) return new RewardAdBinding(view);
    return null;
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
    return null;
  }
}
