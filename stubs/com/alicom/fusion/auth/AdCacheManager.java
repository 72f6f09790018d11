// Stand-in for the Alicom fusion number-auth SDK (com.alicom.fusion.auth): the SDK token holder,
// under the name its callers use.
package com.alicom.fusion.auth;

public class AdCacheManager {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
