// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.common.CommonListener: the error half of every load listener.
package com.bytedance.sdk.openadsdk.common;

public interface CommonListener {
    void onError(int code, String message);
}
