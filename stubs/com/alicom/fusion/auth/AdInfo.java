// Stand-in for the Alicom fusion number-auth SDK (com.alicom.fusion.auth): the event it reports,
// under the name its callers use. The stand-in only reports that number auth is unavailable.
package com.alicom.fusion.auth;

public class AdInfo {
    static final String UNAVAILABLE = "number auth is not available on this device";

    public String getMessage() {
        return UNAVAILABLE;
    }

    public String getStatus() {
        return "";
    }
}
