/*
 * Drives AppStart.run under Robolectric and checks only what it returns. Accepting the gate must
 * leave the splash in front with the privacy mark set on it. Refusing must return no activity and
 * leave no mark on the application.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sdk.ad.splash.PrivacyActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import vch.qfq.raise_chicken_lib.R;

/**
 * The README's start command: boots the app from its launcher and prints each screen it reaches.
 * The launcher opens the splash, whose privacy gate the user accepts; the splash then signs in,
 * which needs the backend, and after its retries shows its load error.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startPassesThePrivacyGateToTheSplash() throws Exception {
        Activity front = AppStart.run(System.out, 60);
        assertTrue(PrivacyActivity.hasShownPrivacy(front));
        assertEquals(CustomSplashActivity.class, front.getClass());
        // The status text is compared exactly with the load-failure message ("load failed, tap to
        // retry"), so any change to that string fails this test.
        assertEquals("加载失败，点击重试", ((TextView) front.findViewById(R.id.tv_status)).getText().toString());
    }

    /** Refusing the gate twice (it asks again, as consent is required) exits the whole app. */
    @Test
    public void refusingThePrivacyGateExitsTheApp() throws Exception {
        // No activity comes back here, so the privacy mark is read from the application instead of
        // from an activity.
        assertNull(AppStart.run(System.out, 2, false));
        assertFalse(PrivacyActivity.hasShownPrivacy(RuntimeEnvironment.getApplication()));
    }
}
