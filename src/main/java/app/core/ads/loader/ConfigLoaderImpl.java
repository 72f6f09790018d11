/*
 * Connects the host SDK's config loading to the app's own config sources. The withdraw config
 * comes from the AppJsonConfig singleton, the feature-switch config from the PullUpAppConfig
 * singleton, and A/B test data from one shared AbTestLoader. Each result is passed to the caller's
 * listener.
 */
package app.core.ads.loader;

import app.config6.AppJsonConfig;
import app.config6.PullUpAppConfig;
import app.config6.AbTestLoader;

import vch.qqf.common.loader.QfqConfigInterfaceLoader;

public class ConfigLoaderImpl implements QfqConfigInterfaceLoader{
    /**
     * Static, so every instance of this class, and any other code reading this field, shares one
     * loader.
     */
    public static AbTestLoader abTestManager = new AbTestLoader();

    @Override
    public void fetchWithdrawConfigData(IConfigResponseListener callback) {
        AppJsonConfig.getInstance()
                .requestData(appConfig -> {
                    // The request is made even when the callback is null; its result is then just
                    // dropped.
                    if (callback != null) {
                        callback.onResponse(appConfig);
                    }
                });
    }

    @Override
    public void fetchFunctionConfigData(IConfigResponseListener callback) {
        //功能开关
        PullUpAppConfig.getInstance()
                .requestData(fineConfig -> {
                    if (callback != null) {
                        callback.onResponse(fineConfig);
                    }
                });
    }

    @Override
    public void fetchAbTestData(int abTestId, final IConfigResponseListener callback) {
        // The abTestId is handed straight to the loader, and whatever it returns goes back
        // unchanged.
        abTestManager.loadAbTest(abTestId, abTest -> {
            if (callback != null) {
                callback.onResponse(abTest);
            }
        });
    }


}
