/*
 * Turns a dialog button click into a one-argument callback. A listener built with type 0 passes
 * false and any other type passes true, so one class can serve two buttons of the same dialog. The
 * which argument is ignored.
 */
package app.download;

import android.content.DialogInterface;

import downloader.tk.userinterface.home.StartFragment;

import kotlin.jvm.functions.Function1;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Function1 callback;

    public CallbackClickListener(int type, StartFragmentObserver startFragmentObserver) {
        this.type = type;
        this.callback = startFragmentObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        Function1 callback = this.callback;
        if (type == 0) {
            int mode = StartFragment.defaultMode;
            callback.invoke(Boolean.FALSE);
        } else {
            int mode = StartFragment.defaultMode;
            callback.invoke(Boolean.TRUE);
        }
    }
}
