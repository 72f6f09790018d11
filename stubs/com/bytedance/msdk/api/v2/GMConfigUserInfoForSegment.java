// Stand-in for the GroMore mediation SDK class GMConfigUserInfoForSegment: user tags for targeting, not used.
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMConfigUserInfoForSegment {
    /**
     * Setters here store nothing.
     */
    public void setUserId(String userId) {
    }

    public void setChannel(String channel) {
    }

    public void setCustomInfos(Map<String, String> customInfos) {
    }
}
