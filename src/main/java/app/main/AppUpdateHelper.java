package app.main;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

public final class AppUpdateHelper {
    /**
     * Initialized under synchronization, so concurrent first access builds a single instance.
     */
    public static final jf.f_2 lazyUpdateManager = le.a_2.m0(jf.g_2.SYNCHRONIZED, u9.a_2.E);
    public boolean forceUpdate;
    public com.google.android.play.core.appupdate.e_2 updateManager;

    public static final void startForceUpdate(AppUpdateHelper helper, Activity activity,
            com.google.android.play.core.appupdate.a_2 updateInfo) throws IntentSender.SendIntentException {
        // Proceeds only when the lookup for update type 1 returns non-null.
        if (updateInfo.a(com.google.android.play.core.appupdate.m_2.a(1)) != null) {
            String message = "-- update force to start: " + updateInfo.a;
            Log.i("t2_downloader", message);
            // The flag is set even when updateManager is null, so forceUpdate can be true without
            // a flow starting.
            helper.forceUpdate = true;
            if (helper.updateManager != null) {
                com.google.android.play.core.appupdate.e_2.c(updateInfo, 1, activity);
            }
        }
    }
}
