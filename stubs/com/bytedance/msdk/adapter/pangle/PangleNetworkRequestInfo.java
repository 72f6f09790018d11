// Stand-in for the GroMore mediation SDK class PangleNetworkRequestInfo: the fallback splash code, not used.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String adUnitId) {
    }
}
