/*
 * Compiled form of a Kotlin suspend lambda that, when launched, logs a "download_fail_mp3"
 * analytics event, shows the MP3 failure toast and reports (0, 0) to the optional callback. The
 * launcher calls create to bind a fresh instance to a continuation, and invoke then runs
 * invokeSuspend.
 */
package app.download2;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

public final class DownloadFailureNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2 callback;

    public DownloadFailureNotifier(kotlin.jvm.functions.Function2 function2, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.callback = function2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new DownloadFailureNotifier(this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // Each launch gets its own instance from create and starts it with Unit as the initial
        // result.
        return ((DownloadFailureNotifier) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any side effect
        // runs.
        kotlin.ResultKt.throwOnFailure(obj);
        analytics.Analytics.logEvent("download_fail_mp3");
        app.download.HomeHelpers.showToast(R.string.download_mp3_fail_toast);
        kotlin.jvm.functions.Function2 function2 = this.callback;
        if (function2 != null) {
            function2.invoke(new Integer(0), new Integer(0));
        }

        return kotlin.Unit.INSTANCE;
    }
}
