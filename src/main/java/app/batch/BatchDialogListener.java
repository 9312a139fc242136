/*
 * Handles the two answers of a dialog in BatchDownloadActivity2. Mode 0 turns HD on and any other
 * mode turns it off, by writing hdEnabledLive on the activity's view model. Both answers then call
 * startBatchDownload. One class serves both buttons, which are told apart only by the mode given
 * at construction.
 */
package app.batch;

import android.content.DialogInterface;

import downloader.tk.userinterface.batch.BatchDownloadActivity2;

import kotlin.jvm.internal.Intrinsics;

public final class BatchDialogListener implements DialogInterface.OnClickListener {
    public final BatchDownloadActivity2 activity;
    /**
     * 0 stands for the HD answer; any other value stands for the non-HD answer.
     */
    public final int mode;

    public BatchDialogListener(BatchDownloadActivity2 batchDownloadActivity2, int i) {
        this.mode = i;
        this.activity = batchDownloadActivity2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        BatchDownloadActivity2 batchDownloadActivity2 = this.activity;
        switch (i2) {
            case 0:
                int i3 = BatchDownloadActivity2.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(batchDownloadActivity2, "this$0");
                VideoDownloadViewModel videoDownloadViewModel = batchDownloadActivity2.viewModel;
                // If the activity's viewModel is still null, this throws
                // UninitializedPropertyAccessException, so no download is started.
                if (videoDownloadViewModel != null) {
                    videoDownloadViewModel.hdEnabledLive.setValue(Boolean.TRUE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            default:
                int i4 = BatchDownloadActivity2.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(batchDownloadActivity2, "this$0");
                VideoDownloadViewModel videoDownloadViewModel2 = batchDownloadActivity2.viewModel;
                if (videoDownloadViewModel2 != null) {
                    videoDownloadViewModel2.hdEnabledLive.setValue(Boolean.FALSE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
        // Runs only after the flag is written, so hdEnabledLive already holds the chosen value
        // when startBatchDownload is called.
        batchDownloadActivity2.startBatchDownload();
    }
}
