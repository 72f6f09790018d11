/*
 * Builds the interstitial shown inside a popup page by wrapping the chosen ad source and slot
 * parameters in a NativeExpressAdapter2 tied to the given activity.
 */
package app.util;

import android.app.Activity;

import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ads.adapter.NativeExpressAdapter2;
import ads.splash.InterstitialAd;

/**
 * Makes the interstitial ad that a popup page shows in its container.
 */
public class ChannelFactory {

    /**
     * The interstitial for the ad source that the caller chose for the slot (a feed source, as
     * AdDispatcher picks it for ad type 0), or null when there is nothing to load (callers then
     * close the popup).
     */
    public static InterstitialAd createChannel(AdSourceInfo sourceInfo, AdSlotParams slotParams, Activity activity) {
        // A source id that is only whitespace counts as blank, so it also yields null.
        if (sourceInfo == null || DeviceUtils2.isBlank(sourceInfo.getAdId()) || slotParams == null) {
            return null;
        }
        return new NativeExpressAdapter2(slotParams, sourceInfo, activity);
    }
}
