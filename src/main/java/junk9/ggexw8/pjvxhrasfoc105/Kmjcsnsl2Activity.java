/*
 * Shows one screen whose layout is set in onCreate. Two of its static helpers return constants and
 * the other two, applyStyle and applyGain, have empty bodies. onCreate calls applyStyle once
 * before inflating the layout.
 */
package junk9.ggexw8.pjvxhrasfoc105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kmjcsnsl2Activity extends Activity {

    public static float readMargin() {
        return 0.8644892f;
    }

    /**
     * Ignores all four parameters, so the call in onCreate changes no state.
     */
    public static void applyStyle(boolean flag, String name, float scale, long seed) {
    }

    public static String readLabel() {
        return "fehyc";
    }

    public static void applyGain(double ratio, float first, float second) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle(true, "ihedresob", 0.14599448f, -2241997448775035287L);
        setContentView(R.layout.junk9_ggexw8_pjvxhrasfoc105_activity_kmjcsnsl2);
    }
}
