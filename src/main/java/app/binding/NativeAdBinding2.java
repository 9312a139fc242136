package app.binding;

import android.view.View;

/**
 * Base holding the native ad container view, fixed at construction.
 */
public abstract class NativeAdBinding2 extends p0.k_2 {

    // views
    public final com.anythink.nativead.api.ATNativeAdView adView;

    public NativeAdBinding2(View _root
        , com.anythink.nativead.api.ATNativeAdView adView
        ) {
        super(_root, 0, null);
        this.adView = adView;
    }
}
