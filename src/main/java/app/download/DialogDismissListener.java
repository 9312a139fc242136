/*
 * Dismisses the held dialog when a view is clicked. Both type branches end in dismiss(), so the
 * type value does not change the result, and the clicked view is ignored.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import downloader.tk.userinterface.home.StartFragment;

public final class DialogDismissListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        if (type == 0) {
            int mode = StartFragment.defaultMode;
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}
