package screens.newcomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.NewComerActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.new_comer.RemitActivity;
import start.AppStart;
import vch.qfq.raise_chicken_lib.R;

/**
 * The newcomer screen, opened as the chicken presenter opens it after the app's start (the backend
 * can't be reached, so a request ends in its failure handling).
 */
@RunWith(RobolectricTestRunner.class)
public class NewcomerScreensTest {

    @Before
    public void startApp() throws Exception {
        AppStart.run(new PrintStream(OutputStream.nullOutputStream()), 1);
    }

    /** The Application sets Glide's view tag once per process; each test here makes a new one. */
    @After
    public void letTheNextApplicationSetGlidesTag() throws Exception {
        AppStart.letTheNextApplicationSetGlidesTag();
    }

    /**
     * The user takes the plain reward with close, and the screen goes behind another and comes back
     * before it closes: its countdown does not start again and take the doubled reward as well.
     */
    @Test
    public void closedNewcomerDoesNotAlsoTakeTheDoubledReward() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewComerActivity.class)
                .putExtra("chick_np_money", 1.5);
        ActivityController<NewComerActivity> screen = Robolectric.buildActivity(NewComerActivity.class, intent).setup();
        Activity newcomer = screen.get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, newcomer.findViewById(R.id.iv_close).getVisibility());

        newcomer.findViewById(R.id.iv_close).performClick();
        screen.pause().resume();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        for (Intent next; (next = shadowOf(newcomer).getNextStartedActivity()) != null; ) {
            assertNotEquals(RemitActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
