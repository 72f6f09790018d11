/*
 * Two-method contract: implementations return their Activity and reload the page on request.
 */
package host;

import android.app.Activity;

/**
 * The web page that hosts JsBridge: gives its activity and reloads the page when the script asks.
 */
public interface BridgeHost {

    Activity getHostActivity();

    void onPageRefresh();
}
