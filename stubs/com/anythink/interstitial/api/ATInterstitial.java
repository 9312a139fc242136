// Stand-in for the AnyThink SDK's com.anythink.interstitial.api.ATInterstitial (the app calls only entryAdScenario).
package com.anythink.interstitial.api;

public class ATInterstitial {
    public static void entryAdScenario(String placementId, String scenarioId) {
    }
}
