package app.download2;

import java.io.File;
import java.io.FileWriter;

/**
 * Coroutine body that stamps a file with the current time.
 */
public final class TimestampWriter extends pf.h_2 implements wf.p_2 {
    public final File savePath;
  public TimestampWriter(File file, nf.d_2 continuation) {
    super(2, continuation);
    this.savePath = file;
  }

  @Override
  public final nf.d_2 create(Object obj, nf.d_2 continuation) {
    return new TimestampWriter(this.savePath, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((TimestampWriter) create((gg.b0_2) obj, (nf.d_2) obj2)).invokeSuspend(jf.x_2.a);
  }

  // Writes the current time in milliseconds to the file, ignoring any failure.
  @Override
  public final Object invokeSuspend(Object obj) {
    of.a_2 coroutineSingletons = of.a_2.COROUTINE_SUSPENDED;
    sd.a_2.h1(obj);
    try {
      // Replaces the whole file content with the epoch milliseconds as a decimal string.
      FileWriter fileWriter = new FileWriter(this.savePath);
      fileWriter.write(String.valueOf(System.currentTimeMillis()));
      fileWriter.close();
    } catch (Exception ignored) {
    }
    // Always returns the unit result, so callers cannot tell whether the write succeeded.
    return jf.x_2.a;
  }
}
