/*
 * Implements the host SDK's network interface with the app's HttpRequest client. The GET and POST
 * methods differ only in the factory they call. Each sends the JSONObject params to domain plus
 * path and parses the reply as a JSONObject. The parsed object, or the error body as a string,
 * goes to the SDK callback when one is given.
 */
package app.core.ads.loader;

import app.net.error.NetworkException;

import app.sdk.core.net.HttpRequest;

import org.json.JSONObject;

import vch.qqf.common.loader.QfqNetworkLoader;

/**
 * 接入方需要继承 QfqNetworkLoader 去实现Network框架
 *
 */
public class NetworkLoaderImpl implements QfqNetworkLoader {

    @Override
    public void getQfqDataWithPath(String domain, String path, JSONObject params, QfqNetworkCallback callback) {
        // The reply is parsed as a JSONObject, as set by the class token passed to HttpCallback.
        HttpRequest.ofGet(domain, path).setParams(params).execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onErrorResponse(NetworkException exception) {
                if (callback != null) {
                    // The SDK gets the error body as a string, not the NetworkException itself.
                    callback.onErrorResponse(HttpRequest.bodyToString(exception));
                }
            }

            @Override
            public void onResponse(JSONObject object) {
                // The base handler runs before the result is forwarded to the SDK callback.
                super.onResponse(object);
                if (callback != null) {
                    callback.onResponse(object);
                }
            }
        });
    }

    @Override
    public void postQfqDataWithPath(String domain, String path, JSONObject params, QfqNetworkCallback callback) {
        // Builds the request the same way as the GET path, but through ofPost.
        HttpRequest.ofPost(domain, path).setParams(params).execute(new HttpRequest.HttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onErrorResponse(NetworkException exception) {
                if (callback != null) {
                    callback.onErrorResponse(HttpRequest.bodyToString(exception));
                }
            }

            @Override
            public void onResponse(JSONObject object) {
                super.onResponse(object);
                if (callback != null) {
                    callback.onResponse(object);
                }
            }
        });

    }
}
