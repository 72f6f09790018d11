// Stand-in for an internal class of the vivo ad SDK, which its reward loaders (ads.reward.MixedAdLoader,
// VideoAdLoader) reach under admodel.AdLoadListener: the request manager's listener.
package admodel;

import adnet.AdResponse;

public interface AdLoadListener {
    void onResponse(AdResponse data);

    void onSuccess(Integer adSource);

    void onFailed(int code, String message);
}
