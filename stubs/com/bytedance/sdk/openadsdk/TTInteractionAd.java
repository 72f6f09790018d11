// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTInteractionAd.
package com.bytedance.sdk.openadsdk;

public interface TTInteractionAd {
}
