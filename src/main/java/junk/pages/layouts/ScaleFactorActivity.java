/*
 * Displays one screen from a layout resource after one call to scaleFactor. Each static helper
 * returns a constant and ignores its inputs.
 */
package junk.pages.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ScaleFactorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleFactor(0.12337473541806854);
        setContentView(R.layout.junk6_giepm3_cffmdkmewxeb2_activity_kmrmo6);
    }

    public static float scaleFactor(double delta) {
        return 0.4107353F;
    }

    /**
     * Returns true for every enabled flag, span and step, even when enabled is false.
     */
    public static boolean isEnabled(boolean enabled, long span, long step) {
        return true;
    }

    public static int retryCount() {
        return -685629544;
    }

    public static float computeRatio(double r, double scale, double offset, float limit) {
        return 0.683741F;
    }
}
