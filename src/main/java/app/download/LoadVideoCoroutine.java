/*
 * Coroutine block that hands a download start off to a separate job in the view model's scope,
 * with the default start mode and no extra context. invoke makes a fresh instance for the given
 * continuation through create and runs it directly, returning Unit. The launched starter runs on
 * its own, and this block does not wait for it.
 */
package app.download;

import downloader.tk.model.VideoBean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import prefs.PrefsUtil;

/**
 * Coroutine block that only starts a VideoDownloadStarter in the view model's scope and finishes at once.
 * It never suspends.
 */
public final class LoadVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The bean and view model are passed unchanged to each copy from create and to the launched
     * starter.
     */
    public final VideoBean bean;
    public final VideoDownloadViewModel viewModel;

    public LoadVideoCoroutine(VideoBean videoBean, VideoDownloadViewModel videoDownloadViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = videoDownloadViewModel;
        this.bean = videoBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadVideoCoroutine(this.bean, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadVideoCoroutine coroutine = (LoadVideoCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before launching, so no download starts on failure.
        ResultKt.throwOnFailure(obj);
        VideoDownloadViewModel viewModel = this.viewModel;
        // CoroutineStart.DEFAULT schedules the starter at once, and EmptyCoroutineContext adds
        // nothing to the scope's own context.
        kotlinx.coroutines.BuildersKt.launch(PrefsUtil.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoDownloadStarter(viewModel, this.bean, null));
        return Unit.INSTANCE;
    }
}
