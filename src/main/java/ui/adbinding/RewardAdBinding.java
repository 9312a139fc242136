/*
 * Binds the reward ad view to a YouTubeAdViewModel, using a single dirty flag rather than one bit
 * per field. Any change in a watched LiveData marks the whole binding dirty, and clearDirtyFlags
 * then redoes all of it: it re-registers observers on adItem (slot 0) and hasVideo (slot 1),
 * switches the image and the player by hasVideo, and passes the item's image and video URLs to
 * AdBindingAdapters.
 */
package ui.adbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.lib.def_ad_lib.model.DefaultAdItem;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import databinding.BindingUtils;
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import youtubead.YouTubeAdViewModel;

/**
 * Binding for layout_default_reward_view: the item's image when it has no video, else the player
 * with the item's video; the countdown text and the close icon.
 */
public final class RewardAdBinding extends YouTubeAdBindingBase {
  /**
   * Slots 2 to 5 of the mapped views come from these ids; the constructor also reads slots 0 and
   * 1.
   */
  private static final SparseIntArray idToIndex = new SparseIntArray();

  static {
    idToIndex.put(R.id.youtube_player_view, 2);
    idToIndex.put(R.id.close_area, 3);
    idToIndex.put(R.id.reward_time, 4);
    idToIndex.put(R.id.close, 5);
  }

  public final ImageView imageView;
  private boolean dirty = true;

  public RewardAdBinding(View view) {
    // 6 is the size of the views array, one more than the highest slot used.
    this(view, BindingUtils.mapBindings(view, 6, idToIndex));
  }

  private RewardAdBinding(View view, Object[] views) {
    super(view, (ImageView) views[5], (LinearLayout) views[3], (TextView) views[4], (YouTubePlayerView) views[2]);
    ((View) views[0]).setTag(null);
    this.imageView = (ImageView) views[1];
    this.imageView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void clearDirtyFlags() {
    dirty = false;
    YouTubeAdViewModel model = viewModel;
    MutableLiveData<DefaultAdItem> itemData = model == null ? null : model.adItem;
    MutableLiveData<Boolean> videoData = model == null ? null : model.hasVideo;
    updateRegistration(0, itemData);
    updateRegistration(1, videoData);
    DefaultAdItem item = itemData == null ? null : itemData.getValue();
    boolean video = BindingUtils.unboxBoolean(videoData == null ? null : videoData.getValue());
    // Exactly one of image and player is visible at a time.
    imageView.setVisibility(video ? View.GONE : View.VISIBLE);
    playerView.setVisibility(video ? View.VISIBLE : View.GONE);
    AdBindingAdapters.loadImage(item == null ? null : item.getImage(), imageView);
    // loadVideo only cues when the player is visible, so this must come after the visibility is
    // set above.
    AdBindingAdapters.loadVideo(playerView, item == null ? null : item.getVideo());
  }

  @Override
  public boolean hasDirtyFlags() {
    return dirty;
  }

  @Override
  public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    // Any watched field change marks the whole binding dirty and returns true to report the
    // change.
    dirty = true;
    return true;
  }
}
