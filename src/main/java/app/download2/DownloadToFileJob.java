/*
 * Coroutine body that makes a blocking OkHttp GET and streams the response body into a file,
 * returning a Boolean. invoke builds a fresh copy through create and runs it at once with Unit.
 * There is no suspension point, so the whole transfer happens in one invokeSuspend pass, and
 * execute() blocks the calling thread until the transfer ends.
 */
package app.download2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.parser.StandIn;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadToFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String destinationPath;
    public final String downloadUrl;
  public DownloadToFileJob(String url, String path, Continuation continuation) {
    super(2, continuation);
    this.downloadUrl = url;
    this.destinationPath = path;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new DownloadToFileJob(this.downloadUrl, this.destinationPath, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((DownloadToFileJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  // Downloads the URL into the destination file; true on success, false on a failed response or error.
  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows at once if the job was resumed with a failure result, before any network work
    // starts.
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      OkHttpClient client = new OkHttpClient();
      Request.Builder builder = new Request.Builder();
      builder.url(StandIn.rewrite(this.downloadUrl));
      Response response = client.newCall(builder.build()).execute();
      
      // isSuccessful covers HTTP codes 200 to 299. Any other code takes the close-and-false path
      // below.
      if (response.isSuccessful()) {
        ResponseBody body = response.body();
        InputStream inputStream = body != null ? body.byteStream() : null;
        // The file is created or truncated before the body is checked. A successful response with
        // no body therefore still leaves an empty file and returns true.
        FileOutputStream fileOutputStream = new FileOutputStream(new File(this.destinationPath));
        
        if (inputStream != null) {
          Throwable inputFailure = null;
          try {
            Throwable outputFailure = null;
            try {
              // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte body
              // needs reads of up to 4096, 4096 and 1808 bytes.
              byte[] buffer = new byte[4096];
              while (true) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead == -1) break;
                fileOutputStream.write(buffer, 0, bytesRead);
              }
              fileOutputStream.flush();
            } catch (Throwable copyFailure) {
              outputFailure = copyFailure;
              throw copyFailure;
            } finally {
              // closeFinally closes the output stream. If the copy threw, any exception from
              // closing is attached as suppressed to the original instead of replacing it.
              CloseableKt.closeFinally(fileOutputStream, outputFailure);
            }
          } catch (Throwable failure) {
            inputFailure = failure;
            throw failure;
          } finally {
            // Closes the body stream in the same way, so a failure while writing still releases
            // the network stream.
            CloseableKt.closeFinally(inputStream, inputFailure);
          }
        }
        return true;
      }
      // The body of an unsuccessful response is never read, so the response is closed here before
      // returning false.
      response.close();
      return Boolean.FALSE;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }
}
