package app.download2;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

/**
 * Coroutine body that logs "download_fail_mp3", shows the MP3 failure toast, then reports (0, 0)
 * to the callback if one is set.
 */
public final class DownloadFailureNotifier extends pf.h_2 implements wf.p_2 {
    public final wf.p_2 callback;

    public DownloadFailureNotifier(wf.p_2 function2, nf.d_2 continuation2) {
        super(2, continuation2);
        this.callback = function2;
    }

    @Override
    public final nf.d_2 create(Object obj, nf.d_2 continuation2) {
        // Each start gets a new instance; only the callback is carried over.
        return new DownloadFailureNotifier(this.callback, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((DownloadFailureNotifier) create((gg.b0_2) coroutineScope, (nf.d_2) continuation2)).invokeSuspend(jf.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        of.a_2 coroutineSingletons = of.a_2.COROUTINE_SUSPENDED;
        sd.a_2.h1(obj);
        gg.c0_2.x("download_fail_mp3");
        sd.a_2.d1(R.string.download_mp3_fail_toast);
        wf.p_2 function2 = this.callback;
        if (function2 != null) {
            // (0, 0) differs from progress updates, which always pass -1 as the second value.
            function2.invoke(new Integer(0), new Integer(0));
        }

        return jf.x_2.a;
    }
}
