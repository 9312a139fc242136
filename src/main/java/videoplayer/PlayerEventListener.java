/*
 * Forwards ExoPlayer's callbacks into the activity's PlayerViewModel, so the screen reads playback
 * and error state only from LiveData.
 */
package videoplayer;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import downloader.tk.userinterface.player.VideoActivity;

/** Feeds the player's events into the activity's PlayerViewModel. */
public final class PlayerEventListener implements Player.Listener {
   public final VideoActivity activity;

   public PlayerEventListener(VideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onIsPlayingChanged(boolean isPlaying) {
      activity.viewModel.isPlaying.setValue(isPlaying);
   }

   @Override
   public final void onPlaybackStateChanged(int playbackState) {
      activity.viewModel.playingState.setValue(playbackState);
      // Only the ended state also posts replayEvent; every other state just updates playingState.
      if (playbackState == Player.STATE_ENDED) {
         activity.viewModel.replayEvent.setValue(true);
      }
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      // An error replaces the last reported state with 0 before setting errorState to 1.
      activity.viewModel.playingState.setValue(0);
      activity.viewModel.errorState.setValue(1);
   }
}
