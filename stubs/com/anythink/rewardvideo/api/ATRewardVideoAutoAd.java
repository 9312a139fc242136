// Stand-in for the AnyThink SDK's com.anythink.rewardvideo.api.ATRewardVideoAutoAd (members the app calls); no network.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

/**
 * Auto-loaded reward videos: a placement is ready exactly when {@link StandIn#fills()} says so.
 * A shown ad plays out at once: play start, play end, reward, then closed, on the main thread.
 */
public final class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, final ATRewardVideoAutoLoadListener listener) {
        if (listener == null || placementIds == null) return;
        final boolean fill = StandIn.fills();
        for (final String id : placementIds) {
            StandIn.post(() -> {
                if (fill) listener.onRewardVideoAutoLoaded(id);
                else listener.onRewardVideoAutoLoadFail(id, StandIn.noFill(id));
            });
        }
    }

    public static boolean isAdReady(String placementId) {
        return StandIn.fills();
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /** Shows nothing and calls nothing when no ad is ready. */
    public static void show(Activity activity, String placementId, final ATRewardVideoAutoEventListener listener) {
        if (!isAdReady(placementId) || listener == null) return;
        final ATAdInfo info = StandIn.adInfo(placementId);
        StandIn.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            StandIn.post(() -> listener.onRewardedVideoAdClosed(info));
        });
    }
}
