// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTDrawFeedAd.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd {
}
