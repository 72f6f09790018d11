// Stand-in for the GroMore mediation SDK class GMAdEcpmInfo: the price of a blank ad reads "0".
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    /**
     * Fixed "0"; a real one gives the ad's price.
     */
    public String getPreEcpm() {
        return "0";
    }

    public String getRequestId() {
        return "";
    }

    public String getAdNetworkRitId() {
        return "";
    }

    public String getAdNetworkPlatformName() {
        return "";
    }

    public String getCustomAdNetworkPlatformName() {
        return "";
    }

    public String getAdnName() {
        return "";
    }

    public int getReqBiddingType() {
        return 0;
    }
}
