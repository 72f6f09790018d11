// Stand-in for the Alicom fusion number-auth SDK (com.alicom.fusion.auth): the UI callback that a
// retried session takes, under the name its callers use. The stand-in shows no UI.
package com.alicom.fusion.auth;

public interface LoadingStateManager {
}
