/*
 * Listener that a download reports to when it starts, when its progress changes and when it
 * finishes.
 */
package app.download2;

public interface DownloadCallback {
   void onProgress(int progress);

   void onStart();

   void onFinish();
}
