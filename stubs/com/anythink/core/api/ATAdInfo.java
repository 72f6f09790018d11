// Stand-in for the AnyThink ad SDK's com.anythink.core.api.ATAdInfo: facts about a shown ad; a blank ad's eCPM reads 0.
package com.anythink.core.api;

public class ATAdInfo {

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return "";
    }

    public String getShowId() {
        return "";
    }

    /**
     * Always 0, unlike a real ad's eCPM.
     */
    public double getEcpm() {
        return 0;
    }
}
