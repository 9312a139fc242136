package videoplayer;

import downloader.tk.userinterface.player.VideoActivity;

import gg.CoroutineScope;

import java.util.ArrayList;

import jf.Unit;

import nf.Continuation2;

import of.CoroutineSingletons;

import pf.ContinuationImpl;

import sd.Checks;

import wf.Function2;

/**
 * Coroutine body that hides the activity's controls and never suspends.
 */
public final class VideoActivityCoroutine extends ContinuationImpl implements Function2 {
   public final VideoActivity activity;

   public VideoActivityCoroutine(VideoActivity activity, Continuation2 continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      return new VideoActivityCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each launch builds a fresh instance and runs it at once, so the result is always Unit.
      VideoActivityCoroutine coroutine = (VideoActivityCoroutine)this.create((CoroutineScope)scope, (Continuation2)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed incoming result is rethrown before the activity is touched.
      Checks.throwOnFailure(result);
      ArrayList sharedVideos = VideoActivity.sharedVideos;
      this.activity.hideControls();
      return Unit.INSTANCE;
   }
}
