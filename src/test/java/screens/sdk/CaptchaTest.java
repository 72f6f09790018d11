/*
 * Opens the captcha screen the way its callers do, through startDefault after the app's start, and
 * checks what it reports when no captcha page is configured.
 */
package screens.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.browser.sdk.core.ui.activity.CaptchaActivity;
import start.AppStart;

/** The captcha screen, opened after the app's start as the withdraw dialog and the web bridge open it. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {

    /** With no captcha page configured there is nothing to solve: the screen answers success and closes. */
    @Test
    public void withNoCaptchaConfigItAnswersSuccessAndCloses() throws Exception {
        Activity front = AppStart.run(System.out, 2);
        List<Object> answers = new ArrayList<>();
        // The callback adds success and token in that order, so the list shows both values and
        // that they came once.
        CaptchaActivity.startDefault(front, (success, token) -> answers.addAll(Arrays.asList(success, token)));
        Activity captcha = Robolectric.buildActivity(CaptchaActivity.class,
                shadowOf(front).getNextStartedActivity()).setup().get();
        // Runs the work the screen posted, so its answer is in the list before the check.
        ShadowLooper.idleMainLooper();
        // Success is true and the token is null, because there was nothing to solve.
        assertEquals(Arrays.asList(true, null), answers);
        assertTrue(captcha.isFinishing());
    }
}
