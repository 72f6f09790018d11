// Stand-in for the GroMore mediation SDK class GMAdConstant: constants.
package com.bytedance.msdk.api.v2;

public class GMAdConstant {
    public enum AdIsReadyStatus {
        ADN_NO_READY_API
    }
}
