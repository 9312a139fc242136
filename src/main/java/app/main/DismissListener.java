/*
 * Dialog dismiss hook keyed by a type code given at construction. Each branch reads one static
 * field and returns without acting on the dialog.
 */
package app.main;

import android.content.DialogInterface;

import downloader.tk.userinterface.home.StartFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * UpdateStateListener passes 0 for its install prompt; the switch treats values outside 0 to 2
     * like 1 and 2.
     */
    public final int type;

    public DismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            // Type 0 belongs to the update prompt. Types 1, 2 and any other value read
            // StartFragment.defaultMode.
            case 0:
                {
                    kotlin.Lazy<AppUpdateHelper> lazyUpdateManager = AppUpdateHelper.lazyUpdateManager;
                    return;
                }
            case 1:
                {
                    int state = StartFragment.defaultMode;
                    return;
                }
            case 2:
                {
                    int state = StartFragment.defaultMode;
                    return;
                }
            default:
                {
                    int state = StartFragment.defaultMode;
                    return;
                }
        }
    }
}
