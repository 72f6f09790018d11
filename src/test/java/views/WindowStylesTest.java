package views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.notch.DisplayCutoutNotchImpl;

/** The status-bar and notch styles that the window styles put on an activity's window. */
@RunWith(RobolectricTestRunner.class)
public class WindowStylesTest {

    /** The default style hides the navigation bar and still lays the content out under the status bar. */
    @Test
    public void defaultStyleKeepsContentUnderTheStatusBarAndHidesTheNavigationBar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new DisplayCutoutNotchImpl().applyDefault(host);

        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION,
                host.getWindow().getDecorView().getSystemUiVisibility());
    }

    /** On a screen with a notch, the transparent style lays the window out into the notch's short edge. */
    @Test
    public void transparentStyleLaysTheWindowIntoTheNotch() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the system tells the window of a cutout 80 px high at the top
        InsetsController insets = host.getWindow().getDecorView().getViewRootImpl().getInsetsController();
        InsetsState withCutout = new InsetsState(insets.getState(), true);
        withCutout.setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 680, 80), null, null));
        insets.onStateChanged(withCutout);
        ShadowLooper.idleMainLooper();

        new DisplayCutoutNotchImpl().applyTransparent(host, null);

        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                host.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }
}
