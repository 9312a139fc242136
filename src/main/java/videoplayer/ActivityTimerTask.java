/*
 * Timer task that launches a coroutine in the VideoActivity's lifecycle scope, so the launched
 * work is cancelled with that lifecycle. Type 0 starts VideoActivityCoroutine, which hides the
 * player controls. Every other type starts ActivityTimerCoroutine.
 */
package videoplayer;

import downloader.tk.userinterface.player.VideoActivity;

import java.util.TimerTask;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityTimerTask extends TimerTask {
   public final int type;
   public final VideoActivity activity;

   public ActivityTimerTask(VideoActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoActivityCoroutine(this.activity, null));
         break;
      default:
         BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityTimerCoroutine(this.activity, null));
      }

   }
}
