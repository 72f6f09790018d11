// Stand-in for the AnyThink ad SDK's com.anythink.core.api.AdError (a blank ad never fails, so it reads empty).
package com.anythink.core.api;

public class AdError {

    public String getCode() {
        return "";
    }

    public String getFullErrorInfo() {
        return "";
    }
}
