// Stand-in for the Alicom fusion number-auth SDK (com.alicom.fusion.auth): the answer to a
// half-way verification, under the name its callers use.
package com.alicom.fusion.auth;

public interface ResultCallback {
    void onResult(boolean passed);
}
