/*
 * Coroutine body that records the current time in milliseconds as decimal text in a file. invoke
 * builds a fresh copy through create and runs it at once, with no suspension points.
 */
package app.download2;

import java.io.File;
import java.io.FileWriter;

public final class TimestampWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File savePath;
  public TimestampWriter(File file, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.savePath = file;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new TimestampWriter(this.savePath, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((TimestampWriter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  // Writes the current time in milliseconds to the file, ignoring any failure.
  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      // FileWriter creates or overwrites the file, so it holds only the latest value, a single
      // millisecond count such as a 13-digit number.
      FileWriter fileWriter = new FileWriter(this.savePath);
      fileWriter.write(String.valueOf(System.currentTimeMillis()));
      fileWriter.close();
    } catch (Exception ignored) {
    }
    // Unit is returned whether or not the write worked, so a caller cannot tell a failed write
    // from a successful one.
    return kotlin.Unit.INSTANCE;
  }
}
