package app.util;

import android.app.Activity;

import ad.config.AdSlotParams;
import ad.config.AdSourceInfo;
import ads.splash.AdLoaderFactory;
import ads.splash.AdsFacade;
import ads.splash.InterstitialAd;

/**
 * Makes the interstitial ad that a popup page shows in its container.
 */
public class ChannelFactory {

    /**
     * The interstitial from the SDK's loader factory for the slot, or null while no factory is
     * set (callers then close the popup). The factory picks the ad source for the slot itself.
     */
    public static InterstitialAd createChannel(AdSourceInfo sourceInfo, AdSlotParams slotParams, Activity activity) {
        AdLoaderFactory loaders = AdsFacade.getLoaders();
        return loaders == null ? null : loaders.createInterstitialAd(slotParams, activity);
    }
}
