// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.INativeVideoListener.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onCompletion();

    void onError();

    void onPause();

    void onRenderingStart();

    void onResume();
}
