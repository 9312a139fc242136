// Stand-in for the AnyThink SDK's com.anythink.core.api.ATAdInfo (members the app calls).
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final double ecpm;

    ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getCurrency() {
        return "USD";
    }

    /** The revenue of one impression: eCPM / 1000. */
    public Double getPublisherRevenue() {
        return ecpm / 1000;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + ", ecpm=" + ecpm + "}";
    }
}
