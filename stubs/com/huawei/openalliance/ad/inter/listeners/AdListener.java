// Stand-in for the Huawei ads SDK's com.huawei.openalliance.ad.inter.listeners.AdListener.
package com.huawei.openalliance.ad.inter.listeners;

public interface AdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdDismissed();
}
