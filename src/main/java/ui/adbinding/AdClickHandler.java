package ui.adbinding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.lib.def_ad_lib.model.DefaultAdItem;

/**
 * The click handler the def_ad_lib bindings share (kind 6 interstitial, 7 open ad): a click on
 * the ad opens its item's link (launch, else ad_url) in a browser. t is the bound view model.
 */
public final class AdClickHandler implements View.OnClickListener {
  public final int kind;
  public Object t;

  public AdClickHandler(int kind) {
    this.kind = kind;
  }

  @Override
  public void onClick(View v) {
    MutableLiveData<DefaultAdItem> data = t instanceof cardad.CardAdViewModel ? ((cardad.CardAdViewModel) t).adItem
        : t instanceof videoad.VideoAdViewModel ? ((videoad.VideoAdViewModel) t).adItem : null;
    DefaultAdItem item = data == null ? null : data.getValue();
    String url = item == null ? null : item.getLaunch() != null ? item.getLaunch() : item.getAd_url();
    if (url == null || url.isEmpty()) return;
    try {
      v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    } catch (RuntimeException e) {
      // no browser: the click is ignored
    }
  }
}
