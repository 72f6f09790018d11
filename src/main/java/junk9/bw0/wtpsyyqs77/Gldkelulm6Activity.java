/*
 * Shows one screen whose layout is set in onCreate. Each static helper ignores its parameters and
 * returns a constant, and applySettings does nothing. onCreate calls computeCode once, after the
 * superclass setup and before the layout is inflated.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gldkelulm6Activity extends Activity {

    public static double scaleRatio(double value) {
        return 0.6262087996358005;
    }

    public static int computeCode(float scale, boolean flag, boolean strict, String label) {
        return -132788739;
    }

    /**
     * Always returns the same string, so prefix may be null or empty without any effect.
     */
    public static String buildLabel(int width, int height, long seed, String prefix) {
        return "jsbkxeho";
    }

    public static void applySettings(int level, String name, double ratio, String suffix) {
    }

    public static double measureWeight(String name) {
        return 0.8956055609083121;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets -132788739 no matter what the scale, flags and label are.
        computeCode(0.88979197f, false, true, "rmeyekhj");
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_gldkelulm6);
    }
}
