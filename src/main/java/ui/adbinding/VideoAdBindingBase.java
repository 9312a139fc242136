/*
 * Data-binding base for the video ad layout. It holds the close view, close area and player view,
 * plus the VideoAdViewModel that VideoAdBinding reads. It passes 2 to BindingUtils, matching the
 * two observed slots the subclass registers.
 */
package ui.adbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import databinding.BindingUtils;
import videoad.VideoAdViewModel;

public abstract class VideoAdBindingBase extends BindingUtils {
   public final LinearLayout closeArea;
   public final ImageView closeView;
   public final YouTubePlayerView playerView;
   public VideoAdViewModel viewModel;

   public VideoAdBindingBase(View view, ImageView closeView, LinearLayout closeArea, YouTubePlayerView playerView) {
      super(view, 2, null);
      this.closeView = closeView;
      this.closeArea = closeArea;
      this.playerView = playerView;
   }
}
