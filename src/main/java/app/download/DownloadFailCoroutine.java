/*
 * Coroutine body that resets the download view model's state and then shows the download-failed
 * toast, completing with Unit without suspending. invoke builds a fresh instance through create,
 * bound to the given continuation, and runs invokeSuspend on it. Each run therefore gets its own
 * copy that holds the same view model.
 */
package app.download;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DownloadFailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoDownloadViewModel viewModel;

    public DownloadFailCoroutine(VideoDownloadViewModel videoDownloadViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoDownloadViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadFailCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadFailCoroutine coroutine = (DownloadFailCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so the reset and the toast run only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.resetState();
        HomeHelpers.showToast(R.string.download_fail_toast);
        return Unit.INSTANCE;
    }
}
