/*
 * Does nothing on a button click, whatever its mode. It only gives a dialog button a listener, and
 * the dialog then closes through its own default button handling.
 */
package app.batch;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public EmptyDialogListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                int i2 = 0; // StartFragment.defaultMode, a constant (left out with StartFragment)
                break;
            default:
                int i3 = 0; // StartFragment.defaultMode
                break;
        }
    }
}
