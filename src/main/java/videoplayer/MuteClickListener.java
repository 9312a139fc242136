package videoplayer;

import android.view.View;

/** The mute button's listener; the binding points it at the current view model. */
public final class MuteClickListener implements View.OnClickListener {
   public PlayerViewModel viewModel;

   @Override
   public final void onClick(View view) {
      viewModel.onMuteClick();
   }
}
