// Stand-in for the GroMore mediation SDK class GMBaseAd: the base of the ads; a blank ad is always ready and its price reads "0".
package com.bytedance.msdk.api.v2.ad;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;

import java.util.ArrayList;
import java.util.List;

public abstract class GMBaseAd extends TTLoadBase {
    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo();
    }

    public List<GMAdEcpmInfo> getCacheList() {
        return new ArrayList<>();
    }

    public String getAdNetworkRitId() {
        return "";
    }

    public boolean isReady() {
        return true;
    }

    public void destroy() {
    }
}
