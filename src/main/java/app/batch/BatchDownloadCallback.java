/*
 * Passes download events to a VideoDownloadViewModel. Progress goes straight into progressLive.
 * Start and finish each launch a coroutine in the view model's scope: start runs reload, and
 * finish runs a MarkHdVideoTask built with the flag given at construction.
 */
package app.batch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import prefs.PrefsUtil;


public final class BatchDownloadCallback implements app.download2.DownloadCallback {
    public final VideoDownloadViewModel viewModel;
    /**
     * Passed unchanged to MarkHdVideoTask when the download finishes.
     */
    public final boolean flag;

    public BatchDownloadCallback(VideoDownloadViewModel videoDownloadViewModel, boolean z) {
        this.viewModel = videoDownloadViewModel;
        this.flag = z;
    }

    @Override // app.download2.DownloadCallback
    public final void onProgress(int i) {
        // The value is stored as the downloader reports it, with no scaling or clamping.
        this.viewModel.progressLive.setValue(i);
    }

    @Override // app.download2.DownloadCallback
    public final void onStart() {
        VideoDownloadViewModel videoDownloadViewModel = this.viewModel;
        BuildersKt.launch(PrefsUtil.getViewModelScope(videoDownloadViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadCoroutineKt.reload(videoDownloadViewModel, continuation));
    }

    @Override // app.download2.DownloadCallback
    public final void onFinish() {
        VideoDownloadViewModel videoDownloadViewModel = this.viewModel;
        boolean flag = this.flag;
        BuildersKt.launch(PrefsUtil.getViewModelScope(videoDownloadViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MarkHdVideoTask(videoDownloadViewModel, flag).run(continuation));
    }
}
