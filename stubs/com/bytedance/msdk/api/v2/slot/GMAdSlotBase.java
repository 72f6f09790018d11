// Stand-in for the GroMore mediation SDK class GMAdSlotBase: the base of the ad requests; its params start empty.
package com.bytedance.msdk.api.v2.slot;

import java.util.HashMap;
import java.util.Map;

public abstract class GMAdSlotBase {
    private final Map<String, Object> params = new HashMap<>();

    public Map<String, Object> getParams() {
        return params;
    }
}
