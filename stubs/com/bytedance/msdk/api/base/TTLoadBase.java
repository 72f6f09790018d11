// Stand-in for the GroMore mediation SDK class TTLoadBase: the base of the loadable ads.
package com.bytedance.msdk.api.base;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public abstract class TTLoadBase {
    public GMAdEcpmInfo getBestEcpm() {
        return new GMAdEcpmInfo();
    }
}
