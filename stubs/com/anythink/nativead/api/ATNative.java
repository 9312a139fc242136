// Stand-in for the AnyThink SDK's com.anythink.nativead.api.ATNative (members the app calls); no network.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;

import java.util.Map;

/**
 * makeAdRequest fills or not as {@link StandIn#fills()} says, answering later on the main thread.
 * A filled ad is handed out once by getNativeAd; until then checkAdStatus reports it ready.
 */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd ready;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        final boolean fill = StandIn.fills();
        StandIn.post(() -> {
            if (fill) {
                ready = new NativeAd(StandIn.adInfo(placementId), new ATNativeMaterial(placementId));
                if (listener != null) listener.onNativeAdLoaded();
            } else {
                ready = null;
                if (listener != null) listener.onNativeAdLoadFail(StandIn.noFill(placementId));
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = ready;
        ready = null;
        return ad;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready != null, ready == null ? null : ready.info);
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
