// Stand-in for the GroMore mediation SDK class GMAdSlotGDTOption: a network's request options, not used.
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
