/*
 * Data-binding base for a video ad layout that keeps an icon, text container, title and player
 * view, together with a YouTubeAdViewModel for a subclass to read. It passes 2 as BindingUtils'
 * second argument, as VideoAdBindingBase does, and stores each view unchanged as a final field.
 */
package ui.adbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import databinding.BindingUtils;
import youtubead.YouTubeAdViewModel;

public abstract class YouTubeAdBindingBase extends BindingUtils {
   public final LinearLayout textContainer;
   public final ImageView iconView;
   public final TextView titleView;
   public final YouTubePlayerView playerView;
   public YouTubeAdViewModel viewModel;

   public YouTubeAdBindingBase(View view, ImageView iconView, LinearLayout textContainer, TextView titleView, YouTubePlayerView playerView) {
      super(view, 2, null);
      this.iconView = iconView;
      this.textContainer = textContainer;
      this.titleView = titleView;
      this.playerView = playerView;
   }
}
