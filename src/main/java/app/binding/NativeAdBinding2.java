/*
 * Stores ten final view references, one ad container and nine text or image views, that a subclass
 * constructor passes in; the binding observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the exit page's binding: the native ad container view and the page's views, fixed at
 * construction.
 */
public abstract class NativeAdBinding2 extends ViewDataBinding {

    // views
    public final com.anythink.nativead.api.ATNativeAdView adView;
    public final TextView adTip;
    public final ImageView back;
    public final TextView cancel;
    public final TextView downloadComplete;
    public final TextView downloading;
    public final TextView exit;
    public final ImageView img;
    public final TextView onlineTime;
    public final TextView usedData;

    public NativeAdBinding2(View _root
        , com.anythink.nativead.api.ATNativeAdView adView
        , TextView adTip, ImageView back, TextView cancel, TextView downloadComplete, TextView downloading
        , TextView exit, ImageView img, TextView onlineTime, TextView usedData
        ) {
        // Passes no binding component and reserves no observable local-field slots.
        super(null, _root, 0);
        // Each argument is stored as given, so a view absent from the layout stays null.
        this.adView = adView;
        this.adTip = adTip;
        this.back = back;
        this.cancel = cancel;
        this.downloadComplete = downloadComplete;
        this.downloading = downloading;
        this.exit = exit;
        this.img = img;
        this.onlineTime = onlineTime;
        this.usedData = usedData;
    }
}
