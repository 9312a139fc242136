/*
 * Forwards download events to an optional two-argument callback and to coroutines launched in the
 * supplied scope. onProgress reports (progress, -1). onStart launches DownloadFailureNotifier,
 * which reports (0, 0). onStart also lowers a counter in the "ttd_setting_bill" preferences.
 * onFinish launches Mp3SuccessCoroutine with the stored video and callback.
 */
package app.download2;

import android.content.SharedPreferences;

import app.holders.AppContext;
import downloader.tk.TTApp;
import downloader.tk.model.VideoBean;

public final class DownloadCallback2 implements DownloadCallback {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlin.jvm.functions.Function2 callback;
    public final VideoBean video;

    public DownloadCallback2(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function2 callback, VideoBean video) {
        this.scope = scope;
        this.callback = callback;
        this.video = video;
    }

    @Override
    public final void onProgress(int progress) {
        kotlin.jvm.functions.Function2 function2 = this.callback;
        if (function2 != null) {
            // Progress updates always pass -1 as the second argument, while
            // DownloadFailureNotifier passes (0, 0).
            function2.invoke(progress, -1);
        }
    }

    @Override
    public final void onStart() {
        DownloadFailureNotifier downloadFailureNotifier = new DownloadFailureNotifier(this.callback, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, downloadFailureNotifier);

        // The count is read under the key from the second key() call and written under the key
        // from the first.
        String ticket = app.download.HomeHelpers.key();
        String coins = app.download.HomeHelpers.key();
        TTApp app = TTApp.instance;
        SharedPreferences sharedPreferences = AppContext.getContext().getSharedPreferences("ttd_setting_bill", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Decrement the stored count, never below zero
        int nextTiket = sharedPreferences.getInt(coins, 0) - 1;
        if (nextTiket < 0) {
            nextTiket = 0;
        }

        SharedPreferences sharedPreferences2 = AppContext.getContext().getSharedPreferences("ttd_setting_bill", 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = sharedPreferences2.edit();
        // apply() commits in memory at once and writes to disk in the background, so nothing here
        // waits for the write.
        editor.putInt(ticket, nextTiket).apply();
    }

    @Override
    public final void onFinish() {
        kotlin.jvm.functions.Function2 function2 = this.callback;
        VideoBean videoBean = this.video;
        Mp3SuccessCoroutine mp3SuccessCoroutine = new Mp3SuccessCoroutine(videoBean, function2, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, mp3SuccessCoroutine);
    }
}
