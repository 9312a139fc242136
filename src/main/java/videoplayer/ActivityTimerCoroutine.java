package videoplayer;

import com.google.android.exoplayer2.ExoPlayer;

import downloader.tk.userinterface.player.VideoActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The 500 ms tick, on the main thread: copies the player's position and duration (ms) into the
 * view model and applies its mute switch to the player's volume.
 */
public final class ActivityTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoActivity activity;

   public ActivityTimerCoroutine(VideoActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ActivityTimerCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ActivityTimerCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ExoPlayer player = this.activity.player;
      if (player == null) {
         return Unit.INSTANCE;
      }
      PlayerViewModel viewModel = this.activity.viewModel;
      // The duration is unknown (negative) until the media is prepared.
      viewModel.duration.setValue((int) Math.max(0L, player.getDuration()));
      viewModel.position.setValue((int) Math.max(0L, player.getCurrentPosition()));
      // Unmuting restores the volume saved at load; a volume saved while muted (0) restores full volume.
      float volume = Boolean.TRUE.equals(viewModel.isMuted.getValue()) ? 0f : viewModel.volume > 0f ? viewModel.volume : 1f;
      if (player.getVolume() != volume) {
         player.setVolume(volume);
      }
      return Unit.INSTANCE;
   }
}
