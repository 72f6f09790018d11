package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sdk.ad.splash.PrivacyActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;

/**
 * The README's start command: boots the app from its launcher and prints each screen it reaches.
 * The launcher opens the splash, whose privacy gate the user accepts; the splash then signs in,
 * which waits on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startPassesThePrivacyGateToTheSplash() throws Exception {
        Activity front = AppStart.run(System.out, 30);
        assertTrue(PrivacyActivity.hasShownPrivacy(front));
        assertEquals(CustomSplashActivity.class, front.getClass());
    }
}
