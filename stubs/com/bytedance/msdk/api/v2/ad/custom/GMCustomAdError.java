// Stand-in for the GroMore mediation SDK class GMCustomAdError: an error a custom network reports.
package com.bytedance.msdk.api.v2.ad.custom;

public class GMCustomAdError {
    public GMCustomAdError(int code, String message) {
    }
}
