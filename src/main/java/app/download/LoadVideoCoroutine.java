package app.download;

import downloader.tk.model.VideoBean;

import lambdas.SuspendBlock;
import continuations.Continuation2;
import functions.BinaryFunction;
import units.UnitValue;
import suspension.SuspendMarker;
import util.Checks;
import launcher.Coroutines;
import prefs.PrefsUtil;

/**
 * Coroutine block that only starts a LoadVideoJob in the view model's scope and finishes at once.
 * It never suspends.
 */
public final class LoadVideoCoroutine extends SuspendBlock implements BinaryFunction {
    public final VideoBean bean;
    public final VideoDownloadViewModel viewModel;

    public LoadVideoCoroutine(VideoBean videoBean, VideoDownloadViewModel videoDownloadViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = videoDownloadViewModel;
        this.bean = videoBean;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is unused. A fresh block is created for the same bean and view model.
        return new LoadVideoCoroutine(this.bean, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadVideoCoroutine coroutine = (LoadVideoCoroutine) create(scope, (Continuation2) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // Runs the body directly. Unit is returned whatever invokeSuspend produces.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        VideoDownloadViewModel viewModel = this.viewModel;
        // The job is launched, not awaited, so loading continues after this block has returned.
        Coroutines.launch(PrefsUtil.getViewModelScope(viewModel), null, 0, new LoadVideoJob(this.bean, viewModel, null), 3);
        return UnitValue.INSTANCE;
    }
}
