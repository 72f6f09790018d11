/*
 * Singleton that asks the config service for the config. Its answer either reports no ad at once
 * or shows a non-cancelable interaction or fullscreen ad under a fixed ad code. The caller's
 * callback then fires from inside that ad's callback, on whatever thread the services answer on.
 */
package loader;

import android.app.Activity;

import app.ads3.AdCallbacks;
import app.ads3.SplashAdHelper;
import app.request.AccountRequest;
import app.service.ServiceRegistry;

/**
 * Shows the ad that the remote config asks for after the splash ("afterSplashad"), the same
 * switch and ad codes that the main screen uses, and reports when it is done.
 */
public class UrlLoader {

    private static final UrlLoader INSTANCE = new UrlLoader();

    public static UrlLoader getInstance() {
        return INSTANCE;
    }

    /**
     * isNeedAd is false when the config asks for no ad. adType is 1 for the interaction ad and 2
     * for the fullscreen ad; adName is the configured "afterSplashadType".
     */
    public interface AdResultCallback {
        void onResult(boolean isNeedAd, int adType, String adName);
    }

    /**
     * Only "interaction" selects the interaction ad; any other type falls back to fullscreen. The
     * callback runs once the ad answers, shown or not.
     */
    public void load(Activity activity, AdResultCallback callback) {
        ServiceRegistry.getConfigService().fetchConfig(json -> {
            // A null config or a missing or false afterSplashad flag both skip the ad; the
            // callback gets false, 0 and an empty name.
            if (json == null || !json.optBoolean("afterSplashad")) {
                callback.onResult(false, 0, "");
                return;
            }
            String adName = json.optString("afterSplashadType");
            // The comparison is exact and case-sensitive: "Interaction", or a missing type (which
            // optString turns into ""), goes to fullscreen with adType 2.
            boolean interaction = "interaction".equals(adName);
            AdCallbacks.SplashAdCallback adCallback = new AdCallbacks.SplashAdCallback() {
                @Override
                public void onAdShow() {
                    // this is the anonymous SplashAdCallback, not UrlLoader, so SplashAdHelper
                    // receives the ad callback itself.
                    SplashAdHelper.notifyAdShow(this);
                }

                @Override
                public void onResponse(boolean success) {
                    // success is ignored: a failed ad still reports isNeedAd true, because the
                    // config asked for an ad.
                    callback.onResult(true, interaction ? 1 : 2, adName);
                }
            };
            if (interaction) {
                // The ad codes here and in the else branch are fixed strings and are not read from
                // the config.
                ServiceRegistry.getAdService().showInteractionAd(new AccountRequest(activity).setAdCode("splash_interaction").setCancelable(false), adCallback);
            } else {
                ServiceRegistry.getAdService().showFullscreenAd(new AccountRequest(activity).setAdCode("splash_fullscreen").setCancelable(false), adCallback);
            }
        });
    }
}
