/*
 * Carries a JsResult into a dialog button so the dialog's click can settle it: onClick hands the
 * result, the dialog and the clicked button index to one of three static handlers on gb_2$h.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.gb_2$h;

public final class DialogNeutralClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int kind;

    public DialogNeutralClickListener(JsResult jsResult, int i) {
        this.kind = i;
        this.result = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        JsResult jsResult = this.result;
        // Kind 0 maps to b, 1 to c, and any other value to a.
        switch (kind) {
            case 0:
                gb_2$h.b(jsResult, dialogInterface, i);
                return;
            case 1:
                gb_2$h.c(jsResult, dialogInterface, i);
                return;
            default:
                gb_2$h.a(jsResult, dialogInterface, i);
                return;
        }
    }
}
