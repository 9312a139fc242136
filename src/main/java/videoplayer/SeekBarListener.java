package videoplayer;

import android.widget.SeekBar;

import downloader.tk.userinterface.player.VideoActivity;

/** The seek bar: a drag by the user seeks the player (progress is in ms) and restarts the hide countdown. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final VideoActivity activity;

   public SeekBarListener(VideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser && activity.player != null) {
         activity.player.seekTo(progress);
         activity.viewModel.position.setValue(progress);
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      activity.scheduleHide();
   }
}
