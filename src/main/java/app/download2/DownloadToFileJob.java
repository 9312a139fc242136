package app.download2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import wg.l0_2;
import wg.s0_2;
import wg.w0_2;

/**
 * Coroutine body that downloads one URL. create builds a fresh instance with the same URL and path
 * for each run.
 */
public final class DownloadToFileJob extends pf.h_2 implements wf.p_2 {
    public final String destinationPath;
    public final String downloadUrl;
  public DownloadToFileJob(String url, String path, nf.d_2 continuation) {
    super(2, continuation);
    this.downloadUrl = url;
    this.destinationPath = path;
  }

  @Override
  public final nf.d_2 create(Object obj, nf.d_2 continuation) {
    return new DownloadToFileJob(this.downloadUrl, this.destinationPath, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((DownloadToFileJob) create((gg.b0_2) obj, (nf.d_2) obj2)).invokeSuspend(jf.x_2.a);
  }

  // Downloads the URL into the destination file; true on success, false on a failed response or error.
  @Override
  public final Object invokeSuspend(Object obj) {
    of.a_2 coroutineSingletons = of.a_2.COROUTINE_SUSPENDED;
    sd.a_2.h1(obj);
    try {
      wg.j0_2 client = new wg.j0_2();
      l0_2 builder = new l0_2();
      builder.h(this.downloadUrl);
      s0_2 response = client.b(builder.b()).f();
      
      // Any unsuccessful response returns false before the destination file is opened.
      if (response.d()) {
        w0_2 body = response.y;
        InputStream inputStream = body != null ? body.byteStream() : null;
        // Opened before the body is checked, so a null body still creates or truncates the file
        // and returns true.
        FileOutputStream fileOutputStream = new FileOutputStream(new File(this.destinationPath));
        
        if (inputStream != null) {
          Throwable inputFailure = null;
          try {
            Throwable outputFailure = null;
            try {
              // Copies in 4096-byte chunks until read returns -1 at end of stream.
              byte[] buffer = new byte[4096];
              while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) break;
                fileOutputStream.write(buffer, 0, bytesRead);
              }
              fileOutputStream.flush();
            } catch (Throwable copyFailure) {
              // Recorded before rethrowing so the finally step receives the copy error.
              outputFailure = copyFailure;
              throw copyFailure;
            } finally {
              le.a_2.I(fileOutputStream, outputFailure);
            }
          } catch (Throwable failure) {
            inputFailure = failure;
            throw failure;
          } finally {
            le.a_2.I(inputStream, inputFailure);
          }
        }
        return true;
      }
      return Boolean.FALSE;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }
}
