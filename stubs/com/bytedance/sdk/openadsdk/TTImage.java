// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTImage: an image of a native ad.
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    boolean isValid();

    String getImageUrl();
}
