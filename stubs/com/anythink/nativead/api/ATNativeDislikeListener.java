// Stand-in for the AnyThink SDK's com.anythink.nativead.api.ATNativeDislikeListener (the close button's callback).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public ATNativeDislikeListener() {
    }

    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo);
}
