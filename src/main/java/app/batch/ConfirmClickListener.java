/*
 * Handles clicks on two buttons of a dialog tied to a VideoDownloadViewModel, with the mode fixed
 * by which constructor is used. Mode 0 asks the user to confirm cancelling; on yes,
 * ConfirmDialogListener stops the batch and closes the outer dialog. Mode 1 closes the dialog,
 * opens AlbumListActivity for the view model's first video and finishes the current activity.
 */
package app.batch;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.userinterface.download.AlbumListActivity;

import java.io.Serializable;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final Dialog dialog;
    public final int mode;
    public final VideoDownloadViewModel viewModel;

    /**
     * The argument order selects the mode: (activity, view model, dialog) gives mode 0, the cancel
     * confirmation.
     */
    public ConfirmClickListener(AppCompatActivity activity, VideoDownloadViewModel videoDownloadViewModel, Dialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.viewModel = videoDownloadViewModel;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Dialog dialog = this.dialog;
        VideoDownloadViewModel videoDownloadViewModel = this.viewModel;
        AppCompatActivity activity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(videoDownloadViewModel, "$vm");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setMessage(R.string.sure_cancel_batch_download);
                // The negative button carries the yes label and the positive button the no label.
                // Yes runs ConfirmDialogListener mode 0 with the view model and the outer dialog.
                // No does nothing, and the alert closes on either button.
                alertDialogBuilder.setNegativeButton(R.string.yes, new ConfirmDialogListener(videoDownloadViewModel, dialog, 0)).setPositiveButton(R.string.no, new EmptyDialogListener(0)).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(videoDownloadViewModel, "$vm");
                // The dialog is dismissed before the new activity starts and the current one
                // finishes, so it is not left showing on a finishing activity.
                dialog.dismiss();
                Intent intent = new Intent(activity, AlbumListActivity.class);
                // Needs at least one entry in videos, and that entry must be Serializable or the
                // cast throws.
                intent.putExtra("bean", (Serializable) videoDownloadViewModel.videos.get(0));
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }

    /**
     * (dialog, activity, view model) gives mode 1, the open-album action.
     */
    public ConfirmClickListener(Dialog dialog, AppCompatActivity activity, VideoDownloadViewModel videoDownloadViewModel) {
        this.mode = 1;
        this.dialog = dialog;
        this.activity = activity;
        this.viewModel = videoDownloadViewModel;
    }
}
