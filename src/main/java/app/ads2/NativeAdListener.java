/*
 * Receives native-ad outcomes: the loaded list, individual shown and clicked items, and load
 * failures.
 */
package app.ads2;

import java.util.List;

import error.AdError;

public interface NativeAdListener {
    void onADLoaded(List<LoadingStateManager> adObjects);
    void onAdShown(LoadingStateManager adObject);
    void onAdFailed(AdError adError);
    void onAdClicked(LoadingStateManager adObject);
}
