/*
 * Static locator that builds one instance of each ad service at class load and hands back the same
 * objects through getters. Fields initialize in declaration order, with the static block calling
 * emptyString after the first one. getDecoder returns the AdLoaderFactory, getLoader the AdService
 * and getTiming the AdGate. The remaining helpers ignore their arguments and return constants or
 * do nothing.
 */
package ad.loader;

import ads.adapter.AdActivityStarter;
import ads.adapter.MediationAdapterFactory;
import ads.adapter.UserAccountManager;

import ads.splash.AdLoaderFactory;
import ads.splash.AdServiceHolder;
import ads.splash.SplashAd;

import app.analytics.AdService;
import app.analytics.RewardAdService;

import app.exitad.VideoAdGroup.AdGate;
import app.exitad.VideoAdGroup.ExitAdManager;

public class Services {

    private static final SplashAd registry = new AdActivityStarter();

    static {
        emptyString();
    }

    private static final AdLoaderFactory decoder = new MediationAdapterFactory();

    private static final AdServiceHolder configHolder = new UserAccountManager();

    private static final AdGate timing = new ExitAdManager();

    private static final AdService loader = new RewardAdService();

    public static SplashAd getRegistry() {
        return registry;
    }

    public static AdLoaderFactory getDecoder() {
        return decoder;
    }

    public static AdGate getTiming() {
        return timing;
    }

    public static AdService getLoader() {
        return loader;
    }

    public static AdServiceHolder getConfigHolder() {
        return configHolder;
    }

    public static String emptyString() {
        return "";
    }

    public static float constantFloat() {
        return 0.027156174F;
    }

    /**
     * Empty body, so calling it does nothing.
     */
    public static void warmUp() {
    }

    public static int constantInt(boolean lowCost, double floorCpm) {
        return -1474185683;
    }
}
