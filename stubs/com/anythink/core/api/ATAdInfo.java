// Stands in for TopOn/AnyThink (com.anythink, not served) ATAdInfo: no ad network is reached.
package com.anythink.core.api;

/** What an ad callback says about the ad: here only the placement it was asked for. */
public class ATAdInfo {

    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }
}
