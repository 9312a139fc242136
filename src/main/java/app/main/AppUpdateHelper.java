/*
 * Decides from a remote config value and the Play in-app update API whether to start a forced
 * (immediate) or flexible update, then starts that flow. checkUpdate(Activity, boolean) parses
 * app_update_config into an UpdateBean and takes the shared helper from lazyUpdateManager. It
 * stores a new AppUpdateManager on that helper, registers an UpdateStateListener and asks for the
 * update info. onUpdateInfo compares the installed version code with the bean's thresholds and
 * picks the flow, always using request code 1001. The helper's fields are state shared with
 * UpdateStateListener, which reads updateManager when the user confirms an install.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.model.UpdateBean;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AppUpdateHelper {
    /**
     * One helper for the whole process, built under a lock on the first getValue; every check
     * reuses it, so each later check replaces its updateManager.
     */
    public static final Lazy<AppUpdateHelper> lazyUpdateManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppUpdateHelper::new);
    public boolean forceUpdate;
    public boolean updateRequested;
    /**
     * Null until checkUpdate stores a manager, which is why each path that starts or completes a
     * flow tests it first.
     */
    public AppUpdateManager updateManager;

    /**
     * If the immediate type is not allowed, nothing is started and forceUpdate keeps its previous
     * value.
     */
    public static final void startForceUpdate(AppUpdateHelper helper, Activity activity,
            AppUpdateInfo updateInfo) throws IntentSender.SendIntentException {
        // Proceeds only when an immediate update (type 1) is allowed.
        if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
            String message = "-- update force to start: " + updateInfo.packageName();
            Log.i("t2_downloader", message);
            helper.forceUpdate = true;
            if (helper.updateManager != null) {
                // Type 1 with request code 1001; the outcome is reported to the activity's
                // onActivityResult.
                helper.updateManager.startUpdateFlowForResult(updateInfo, 1, activity, 1001);
            }
        }
    }

    /** The forced update under the name the update-info callback (SwitchCallback case 13) calls. */
    public static final void launchUpdate(AppUpdateHelper helper, Activity activity, AppUpdateInfo updateInfo)
            throws IntentSender.SendIntentException {
        startForceUpdate(helper, activity, updateInfo);
    }

    /**
     * The update check run once the remote config is fetched (ActionFunction case 24): reads
     * app_update_config, gets the update manager and asks it for the update info.
     */
    public static final void checkUpdate(Activity activity, boolean fetched) {
        if (fetched) {
            String config = FirebaseRemoteConfig.getInstance().getString("app_update_config");
            // An empty config value falls back to a default-constructed UpdateBean, whose values
            // then serve as the thresholds.
            UpdateBean bean = config.length() == 0 ? new UpdateBean() : new Gson().fromJson(config, UpdateBean.class);
            // Fails fast with a NullPointerException if Gson returned null, as it does for the
            // JSON literal null.
            bean.getClass();
            AppUpdateHelper updater = lazyUpdateManager.getValue();
            Log.i("t2_downloader", "-- update remote update config: " + bean);
            Context context = activity.getApplicationContext();
            // A new AppUpdateManager is created on every call, from the application context rather
            // than the activity.
            checkUpdate(updater, AppUpdateManagerFactory.create(context), activity, bean);
        }
    }

    static void checkUpdate(AppUpdateHelper updater, AppUpdateManager manager, Activity activity, UpdateBean bean) {
        // Stored before the listener or the info callback can run, since both act through this
        // field.
        updater.updateManager = manager;
        manager.registerListener(new UpdateStateListener(updater, activity));
        // Checked exceptions raised while starting a flow are caught and logged inside the
        // callback, not passed to the caller.
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            try {
                onUpdateInfo(activity, bean, updater, info);
            } catch (IntentSender.SendIntentException | PackageManager.NameNotFoundException e) {
                Log.w("t2_downloader", "-- update failed", e);
            }
        });
    }

    /**
     * The update info's answer (SwitchCallback case 13): a forced update up to forceVersion, a
     * flexible one up to flexVersion that turns forced after freeDays of staleness.
     */
    static void onUpdateInfo(Activity activity, UpdateBean bean, AppUpdateHelper helper, AppUpdateInfo info)
            throws IntentSender.SendIntentException, PackageManager.NameNotFoundException {
        Log.i("t2_downloader", "-- update : available: " + info.updateAvailability());
        int availability = info.updateAvailability();
        // In Play Core, availability 2 means an update is available and 3 means an update is
        // already in progress.
        if (availability == 2) {
            Integer staleness = info.clientVersionStalenessDays();
            // A missing staleness value counts as 0 days, so it can never trigger the escalation
            // below.
            int delayDays = staleness == null ? 0 : staleness;
            Log.i("t2_downloader", "-- update delay days: " + delayDays);
            PackageManager packageManager = activity.getPackageManager();
            // API 28 and above read the long version code; older releases only have the int field.
            long versionCode = Build.VERSION.SDK_INT >= 28
                    ? packageManager.getPackageInfo(activity.getPackageName(), 0).getLongVersionCode()
                    : packageManager.getPackageInfo(activity.getPackageName(), 0).versionCode;
            // Checks run in order: version 40 with forceVersion 45 is forced whatever flexVersion
            // is. With forceVersion 30 and flexVersion 50 it reaches the flexible branch, and
            // above flexVersion nothing starts.
            if (versionCode <= bean.getForceVersion()) {
                launchUpdate(helper, activity, info);
            } else if (versionCode <= bean.getFlexVersion()) {
                // freeDays of -1 turns escalation off; with freeDays 7, 9 stale days forces the
                // update while 7 stale days does not.
                if (delayDays > bean.getFreeDays() && bean.getFreeDays() != -1) {
                    launchUpdate(helper, activity, info);
                } else if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                    Log.i("t2_downloader", "-- update flex to start: " + info.packageName());
                    helper.updateRequested = false;
                    if (helper.updateManager != null) {
                        helper.updateManager.startUpdateFlowForResult(info, 0, activity, 1001);
                    }
                }
            }
        } else if (availability == 3) {
            // An update already in progress: shows a tip, then asks the manager to finish
            // installing it.
            android.widget.Toast.makeText(activity, R.string.flex_update_tips, android.widget.Toast.LENGTH_SHORT).show();
            if (helper.updateManager != null) {
                helper.updateManager.completeUpdate();
            }
        }
    }
}
