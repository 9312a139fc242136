/*
 * Relays download callbacks to the video download view model: progress is posted to progressValue,
 * onStart sets fail state 1, and onFinish passes the stored bean to handleDownloadSuccess with
 * mode 1.
 */
package app.download;

import downloader.tk.model.VideoBean;

import app.download2.DownloadCallback;

public final class DownloadListener implements DownloadCallback {
    /**
     * The bean captured when the listener is built; it is the one reported on finish.
     */
    public final VideoBean bean;
    public final VideoDownloadViewModel viewModel;

    public DownloadListener(VideoDownloadViewModel videoDownloadViewModel, VideoBean videoBean) {
        this.viewModel = videoDownloadViewModel;
        this.bean = videoBean;
    }

    @Override
    public final void onProgress(int i) {
        this.viewModel.progressValue.postValue(Integer.valueOf(i));
    }

    @Override
    public final void onStart() {
        // DownloadCallback.onStart reports a failed download: fail state 1.
        this.viewModel.updateFailState(1);
    }

    @Override
    public final void onFinish() {
        VideoBean bean = this.bean;
        VideoDownloadViewModel.handleDownloadSuccess(this.viewModel, 1, bean);
    }
}
