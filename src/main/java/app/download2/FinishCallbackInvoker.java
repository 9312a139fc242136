/*
 * Coroutine body that calls onFinish on a DownloadCallback. invoke builds a fresh copy through
 * create and runs it at once, so the callback fires on whatever dispatcher launches this body. It
 * has no suspension points and finishes in a single pass.
 */
package app.download2;

public final class FinishCallbackInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DownloadCallback callback;
  public FinishCallbackInvoker(DownloadCallback callback, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.callback = callback;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new FinishCallbackInvoker(this.callback, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((FinishCallbackInvoker) this.create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    DownloadCallback callback = this.callback;
    // A null callback is allowed. The body then returns null instead of Unit, and nothing is
    // notified.
    if (callback == null) return null;
    callback.onFinish();
    return kotlin.Unit.INSTANCE;
  }
}
