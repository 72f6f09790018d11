// Stand-in for the GroMore mediation SDK class AdError: the error a failed load or show reports.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;
}
