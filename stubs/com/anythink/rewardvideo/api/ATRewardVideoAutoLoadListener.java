// Stand-in for the AnyThink SDK's com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener (auto-load results).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
