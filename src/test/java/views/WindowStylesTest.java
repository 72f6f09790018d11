package views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
