// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under ads.reward.LoadingStateManager: the loading state's listener.
package ads.reward;

import admodel.AdError;

public interface LoadingStateManager {
    void onLoadFailed(AdError error);
}
