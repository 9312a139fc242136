/*
 * Carries a WebView geolocation permission callback and its origin into a dialog button; onClick
 * passes both, with the dialog and the clicked button index, to gb_2$h.a when kind is 0 and to
 * gb_2$h.b for any other kind.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.gb_2$h;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;
    public final int kind;

    /**
     * Kind is the last argument but only chooses the handler; callback and origin go through
     * unchanged.
     */
    public PermissionClickListener(GeolocationPermissions.Callback callback, String str, int i) {
        this.kind = i;
        this.callback = callback;
        this.origin = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        String str = this.origin;
        GeolocationPermissions.Callback callback = this.callback;
        switch (kind) {
            case 0:
                gb_2$h.a(callback, str, dialogInterface, i);
                return;
            default:
                gb_2$h.b(callback, str, dialogInterface, i);
                return;
        }
    }
}
