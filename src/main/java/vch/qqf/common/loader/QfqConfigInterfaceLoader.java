/*
 * Declares callback-based fetches for withdrawal settings, feature settings and A/B test data by
 * id. Each fetch hands its JSON result to the listener passed with it.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * Implemented by the app to fetch remote configs.
 */
public interface QfqConfigInterfaceLoader {

    void fetchWithdrawConfigData(IConfigResponseListener callback);

    void fetchFunctionConfigData(IConfigResponseListener callback);

    void fetchAbTestData(int abTestId, IConfigResponseListener callback);

    interface IConfigResponseListener {

        void onResponse(JSONObject jsonObject);
    }
}
