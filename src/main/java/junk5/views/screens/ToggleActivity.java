/*
 * Calls isEnabled, which yields true on every call, then sets its layout. logEvent and reset have
 * empty bodies, so nothing in this class changes state.
 */
package junk5.views.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ToggleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled();
        setContentView(R.layout.junk5_viv6_ceixpebcsxb22_activity_qvpbbc7);
    }

    /**
     * Accepts a null str without failure because the parameter is never read.
     */
    public static void logEvent(int j, float d, String str) {
        // Intentionally empty
    }

    public static void reset() {
        // Intentionally empty
    }

    public static boolean isEnabled() {
        return true;
    }
}
