package app.batch;

import coroutines.Coroutines;
import prefs.PrefsUtil;

/**
 * Passes download events on to the view model. Progress is set directly, while start and finish
 * each launch a coroutine.
 */
public final class BatchDownloadCallback implements app.download2.DownloadCallback {
    public final VideoDownloadViewModel viewModel;
    public final boolean flag;

    public BatchDownloadCallback(VideoDownloadViewModel videoDownloadViewModel, boolean z) {
        this.viewModel = videoDownloadViewModel;
        this.flag = z;
    }

    @Override // app.download2.DownloadCallback
    public final void onProgress(int i) {
        this.viewModel.progressLive.setValue(i);
    }

    @Override // app.download2.DownloadCallback
    public final void onStart() {
        VideoDownloadViewModel videoDownloadViewModel = this.viewModel;
        Coroutines.launch(PrefsUtil.getViewModelScope(videoDownloadViewModel), null, 0, new ReloadCoroutine(videoDownloadViewModel, null), 3);
    }

    @Override // app.download2.DownloadCallback
    public final void onFinish() {
        VideoDownloadViewModel videoDownloadViewModel = this.viewModel;
        // The flag from construction is passed unchanged to MarkHdVideoTask when the download
        // finishes.
        Coroutines.launch(PrefsUtil.getViewModelScope(videoDownloadViewModel), null, 0, new MarkHdVideoTask(videoDownloadViewModel, this.flag, null), 3);
    }
}
