/*
 * Declares GET and POST requests to a domain and path with JSON parameters. The callback gets
 * either the JSON reply or an error message.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * Implemented by the app to run the SDK's backend requests.
 */
public interface QfqNetworkLoader {

    void getQfqDataWithPath(String domain, String path, JSONObject params, QfqNetworkCallback callback);

    void postQfqDataWithPath(String domain, String path, JSONObject params, QfqNetworkCallback callback);

    interface QfqNetworkCallback {

        void onResponse(JSONObject jsonObject);

        void onErrorResponse(String msg);
    }
}
