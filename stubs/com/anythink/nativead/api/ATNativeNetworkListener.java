// Stand-in for the AnyThink SDK's com.anythink.nativead.api.ATNativeNetworkListener (load callbacks).
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
