// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTBannerAd.
package com.bytedance.sdk.openadsdk;

public interface TTBannerAd {
}
