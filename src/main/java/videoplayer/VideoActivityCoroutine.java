/*
 * Coroutine body, in Kotlin's suspend-lambda form, that hides the given VideoActivity's controls
 * and completes without ever suspending. create makes a fresh instance bound to the same activity
 * for each start. invoke then runs that instance's body with Unit.
 */
package videoplayer;

import downloader.tk.userinterface.player.VideoActivity;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class VideoActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoActivity activity;

   public VideoActivityCoroutine(VideoActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new VideoActivityCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke returns Unit whatever the body yields, since the body always finishes in one pass.
      VideoActivityCoroutine coroutine = (VideoActivityCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result handed to the body is rethrown here, before the controls are touched.
      ResultKt.throwOnFailure(result);
      ArrayList sharedVideos = VideoActivity.sharedVideos;
      this.activity.hideControls();
      return Unit.INSTANCE;
   }
}
