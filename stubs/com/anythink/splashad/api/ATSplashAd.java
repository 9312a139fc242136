// Stand-in for the AnyThink SDK's com.anythink.splashad.api.ATSplashAd (members the app calls); no network.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;

/**
 * loadAd answers onAdLoaded(false) or onNoAdError as {@link StandIn#fills()} says, on the main
 * thread. A shown ad closes at once: onAdShow, then onAdDismiss.
 */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = StandIn.fills();
        StandIn.post(() -> {
            ready = fill ? StandIn.adInfo(placementId) : null;
            if (listener == null) return;
            if (fill) listener.onAdLoaded(false);
            else listener.onNoAdError(StandIn.noFill(placementId));
        });
    }

    public boolean isAdReady() {
        return ready != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready != null, ready);
    }

    /** Shows nothing and calls nothing when no ad is ready. */
    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = ready;
        if (info == null) return;
        ready = null;
        StandIn.post(() -> {
            if (listener != null) listener.onAdShow(info);
            StandIn.post(() -> {
                if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
            });
        });
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
