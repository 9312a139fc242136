package app.download;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

import lambdas.SuspendBlock;
import continuations.Continuation2;
import functions.BinaryFunction;
import units.UnitValue;
import suspension.SuspendMarker;
import util.Checks;

/**
 * Coroutine block run when a download fails. It resets the view model and shows a failure toast.
 */
public final class DownloadFailCoroutine extends SuspendBlock implements BinaryFunction {
    public final VideoDownloadViewModel viewModel;

    public DownloadFailCoroutine(VideoDownloadViewModel videoDownloadViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = videoDownloadViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is unused. Each run gets a fresh block bound to the same view model.
        return new DownloadFailCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DownloadFailCoroutine coroutine = (DownloadFailCoroutine) create(scope, (Continuation2) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The state is reset before the toast, so the screen is already back to its idle state
        // when the message appears.
        this.viewModel.resetState();
        Checks.showToast(R.string.download_fail_toast);
        return UnitValue.INSTANCE;
    }
}
