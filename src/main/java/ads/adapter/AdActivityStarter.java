/*
 * Launches PopAdActivity to show an ad, packing the given ad code into the intent extras under a
 * key produced by StringDecoder. Each SplashAd method builds a fresh Intent and Bundle on every
 * call and starts the activity from the given host.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.browser.PopAdActivity;

import codec.StringDecoder;

import ads.splash.SplashAd;

/**
 * Implementation of {@link SplashAd} that starts
 * {@link app.browser.PopAdActivity} with the given ad code.
 */
public class AdActivityStarter implements SplashAd {

    @Override
    public void showSplash(Activity host, String rewardedId) {
        Intent intent;
        intent = new Intent();
        Bundle bundle = new Bundle();
        // The id is stored under a decoded key that the started activity reads back; a null id is
        // stored as null.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardedId);
        intent.putExtras(bundle);
        intent.setClass(host, PopAdActivity.class);
        host.startActivity(intent);
    }

    @Override
    public void preloadSplash(Activity activity, String adCode, boolean preload) {
        Intent intent;
        intent = new Intent();

        Bundle bundle = new Bundle();

        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        intent.putExtras(bundle);

        intent.setClass(activity, PopAdActivity.class);
        activity.startActivity(intent);
    }
}
