/*
 * Kotlin coroutine state object. On resume it records the result and re-enters downloadFile with
 * null arguments, while the file, callback and data fields keep the values saved at suspension.
 */
package app.download2;

import java.io.File;

// Suspension state of FileDownloader.downloadFile.
public final class DownloadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object data;
   public File file;
   public DownloadCallback callback;
   public Object result;
   public int label;
   public final FileDownloader outer;

   public DownloadFileContinuation(FileDownloader downloader, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.outer = downloader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // In Kotlin's suspend state-machine convention, the sign bit of label tells a resumed call
      // apart from a fresh one.
      this.label |= Integer.MIN_VALUE;
      return this.outer.downloadFile(null, null, null, this);
   }
}
