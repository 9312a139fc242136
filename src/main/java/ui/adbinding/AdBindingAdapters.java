package ui.adbinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** The def_ad_lib bindings' adapters: an image URL into an ImageView, a YouTube URL into the player. */
public final class AdBindingAdapters {
  private AdBindingAdapters() {
  }

  /** A null URL leaves the view as it is. */
  public static void loadImage(String url, ImageView view) {
    if (url == null) return;
    Glide.with(view.getContext()).load(url).centerCrop().into(view);
  }

  /** Cues the video whose id is the URL's last path segment, once the player is ready. */
  public static void loadVideo(YouTubePlayerView view, String url) {
    if (url == null || view.getVisibility() != View.VISIBLE) return;
    final String id = Uri.parse(url).getLastPathSegment();
    if (id == null) return;
    view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
      @Override
      public void onYouTubePlayer(YouTubePlayer player) {
        player.cueVideo(id, 0f);
      }
    });
  }
}
