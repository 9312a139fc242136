// Stand-in for the AnyThink SDK's com.anythink.interstitial.api.ATInterstitialAutoAd (members the app calls); no network.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

/**
 * Auto-loaded interstitials: a placement is ready exactly when {@link StandIn#fills()} says so.
 * A shown ad closes at once: onInterstitialAdShow, then onInterstitialAdClose, on the main thread.
 */
public final class ATInterstitialAutoAd {
    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, final ATInterstitialAutoLoadListener listener) {
        if (listener == null || placementIds == null) return;
        final boolean fill = StandIn.fills();
        for (final String id : placementIds) {
            StandIn.post(() -> {
                if (fill) listener.onInterstitialAutoLoaded(id);
                else listener.onInterstitialAutoLoadFail(id, StandIn.noFill(id));
            });
        }
    }

    /** Auto-loading needs no bookkeeping here: readiness follows the fill setting. */
    public static void addPlacementId(String... placementIds) {
    }

    public static boolean isAdReady(String placementId) {
        return StandIn.fills();
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /** Shows nothing and calls nothing when no ad is ready. */
    public static void show(Activity activity, String placementId, final ATInterstitialAutoEventListener listener) {
        if (!isAdReady(placementId)) return;
        final ATAdInfo info = StandIn.adInfo(placementId);
        StandIn.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(info);
            StandIn.post(() -> {
                if (listener != null) listener.onInterstitialAdClose(info);
            });
        });
    }
}
