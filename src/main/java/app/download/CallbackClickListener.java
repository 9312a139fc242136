package app.download;

import android.content.DialogInterface;

import downloader.tk.userinterface.home.StartFragment;

import app.functions.ResultCallback;

/**
 * Type 0 reports false to the callback. Every other type reports true.
 */
public final class CallbackClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final ResultCallback callback;

    public CallbackClickListener(int type, StartFragmentObserver startFragmentObserver) {
        this.type = type;
        this.callback = startFragmentObserver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        ResultCallback callback = this.callback;
        if (type == 0) {
            int mode = StartFragment.defaultMode;
            callback.invoke(Boolean.FALSE);
        } else {
            int mode = StartFragment.defaultMode;
            callback.invoke(Boolean.TRUE);
        }
    }
}
