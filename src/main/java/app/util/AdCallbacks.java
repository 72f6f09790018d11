/*
 * Groups the load callbacks for video ads. The empty AdCallback marker lets one parameter accept
 * either listener. Each listener receives either the loaded ad object or an error code with its
 * message.
 */
package app.util;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Load callbacks of the Pangle video pre-cache (AdManager2.loadAd): type 4 answers an
 * AdLoadListener, type 5 an AdCallbackAdapter.
 */
public interface AdCallbacks {

    interface AdCallback {
    }

    /**
     * Reward video (type 4).
     */
    interface AdLoadListener extends AdCallback {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onError(int code, String message);
    }

    /**
     * Full-screen video (type 5).
     */
    interface AdCallbackAdapter extends AdCallback {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onError(int code, String message);
    }
}
