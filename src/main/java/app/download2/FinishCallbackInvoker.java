package app.download2;

/**
 * Coroutine body that calls onFinish. create binds the same callback to a new continuation.
 */
public final class FinishCallbackInvoker extends pf.h_2 implements wf.p_2 {
    public final DownloadCallback callback;
  public FinishCallbackInvoker(DownloadCallback callback, nf.d_2 continuation) {
    super(2, continuation);
    this.callback = callback;
  }

  @Override
  public final nf.d_2 create(Object obj, nf.d_2 continuation) {
    return new FinishCallbackInvoker(this.callback, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((FinishCallbackInvoker) this.create((gg.b0_2) obj, (nf.d_2) obj2)).invokeSuspend(jf.x_2.a);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    of.a_2 coroutineSingletons = of.a_2.COROUTINE_SUSPENDED;
    sd.a_2.h1(obj);
    DownloadCallback callback = this.callback;
    // With no callback the job returns null rather than the unit result.
    if (callback == null) return null;
    callback.onFinish();
    return jf.x_2.a;
  }
}
