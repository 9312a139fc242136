/*
 * Reacts to install-state changes of an in-app update. Once the flexible download has finished, a
 * dialog asks whether to install now. Confirming calls completeUpdate on the helper's update
 * manager, "later" simply closes the dialog, and any dismissal goes to DismissListener with type
 * 0.
 */
package app.main;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    /**
     * Shared helper whose updateManager is read when OK is pressed, not when this listener is
     * built.
     */
    public final AppUpdateHelper host;
    public final Activity activity;

    public UpdateStateListener(AppUpdateHelper host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        AppUpdateHelper host = this.host;

        Activity activity = this.activity;

        // Status 11 is DOWNLOADED in Play Core's install status codes; pending, downloading and
        // installing updates are ignored.
        if (state.installStatus() == 11) {
            Log.i("t2_downloader", "-- update download finish");

            // A destroyed activity cannot host a dialog, so in that case no prompt is shown.
            if (!activity.isDestroyed()) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setMessage(R.string.download_finish_install);

                MaterialAlertDialogBuilder alertDialog = builder.setNegativeButton(R.string.later, null)
                        .setPositiveButton(R.string.ok, (dialog, which) -> host.updateManager.completeUpdate());
                alertDialog.setOnDismissListener(new DismissListener(0));

                alertDialog.show();
            }
        }
    }
}
