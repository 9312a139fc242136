package app.main;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.install.zza;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.MainActivity;

public final class UpdateStateListener implements x7.b_2 {
    public final AppUpdateHelper host;
    public final Activity activity;

    public UpdateStateListener(AppUpdateHelper host, MainActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    public final void a(zza state) {
        AppUpdateHelper host = this.host;

        Activity activity = this.activity;

        // Only state 11, logged as a finished update download, is handled; every other state is
        // ignored.
        if (state.a == 11) {
            Log.i("t2_downloader", "-- update download finish");

            // The install prompt is skipped once the activity is destroyed, since a dialog cannot
            // be shown there.
            if (!activity.isDestroyed()) {
                h7.b_2 builder = new h7.b_2(activity);
                builder.b(R.string.download_finish_install);

                androidx.appcompat.app.l_2 alertDialog = builder.setNegativeButton(R.string.later, null)
                        .setPositiveButton(R.string.ok, new com.vungle.ads.internal.presenter.r_2(host, 1));
                // Dismiss type 0 is the branch tied to AppUpdateHelper.
                alertDialog.a.l = new DismissListener(0);

                alertDialog.a();
            }
        }
    }
}
