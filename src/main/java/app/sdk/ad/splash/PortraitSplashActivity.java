/*
 * Fixes the inherited splash screen to portrait by returning 1, the platform's portrait
 * orientation value, and calls startSplash(true) once login succeeds; the load-finished and result
 * callbacks do nothing.
 */
package app.sdk.ad.splash;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.sdk.core.splash.ui.SplashActivity;

import annotation.NotNullMarker;

public class PortraitSplashActivity extends SplashActivity {
    @Override
    public int getRequestedOrientation() {
        return 1;
    }

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoginSuccess() {
        startSplash(true);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void notifySplashResult(boolean success) {

    }
}
