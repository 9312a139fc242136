/*
 * Serves two dialog-button actions chosen by mode. Mode 0 cancels a batch on a
 * VideoDownloadViewModel: it records currentUrl in FileDownloader.pendingNames, clears
 * pendingVideos, sets downloadingLive to false, launches RefreshSelectionState in the view model's
 * scope and dismisses the given dialog. Any other mode passes a checkbox's checked state to a
 * Function1 callback.
 */
package app.batch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.download2.FileDownloader;
import app.download3.BaseDownloadPageFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import prefs.PrefsUtil;


public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Typed as KeyEvent.Callback because both Dialog (mode 0) and MaterialCheckBox (other modes)
     * implement it. Each branch casts it back to its own type.
     */
    public final KeyEvent.Callback extra;
    public final int mode;
    /**
     * A VideoDownloadViewModel in mode 0 and a Function1 taking a Boolean in other modes.
     */
    public final Object target;

    public ConfirmDialogListener(Object obj, KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = obj;
        this.extra = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        KeyEvent.Callback callback = this.extra;
        Object obj = this.target;
        switch (i2) {
            case 0:
                VideoDownloadViewModel videoDownloadViewModel = (VideoDownloadViewModel) obj;
                Dialog dialog = (Dialog) callback;
                Intrinsics.checkNotNullParameter(videoDownloadViewModel, "$vm");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                                String str = videoDownloadViewModel.currentUrl;
                // A null currentUrl is skipped rather than added to pendingNames.
                if (str != null) {
                    FileDownloader.pendingNames.add(str);
                }
                videoDownloadViewModel.pendingVideos.clear();
                videoDownloadViewModel.downloadingLive.setValue(Boolean.FALSE);
                // launch returns at once, so the dialog is dismissed without waiting for the
                // refresh to finish.
                BuildersKt.launch(PrefsUtil.getViewModelScope(videoDownloadViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshSelectionState(videoDownloadViewModel).run(continuation));
                dialog.dismiss();
                return;
            default:
                Function1 function1 = (Function1) obj;
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) callback;
                int i3 = BaseDownloadPageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$callback");
                Intrinsics.checkNotNullParameter(materialCheckBox, "$checkBox");
                // The checkbox is read at the moment of the click, so the callback receives its
                // state as the user left it.
                function1.invoke(Boolean.valueOf(materialCheckBox.isChecked()));
                return;
        }
    }
}
