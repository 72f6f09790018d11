/*
 * Shows one fixed layout on creation, then calls a helper. Two helpers return constants and three
 * have empty bodies, and none touches shared state.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page7Activity extends Activity {
    /**
     * The string is not read, so null or empty input gives the same int.
     */
    public static int computeIntFromText(String str) {
        return -112551186;
    }

    public static float computeFloatFromMixed(double amount, long offset, int count) {
        return 0.7293581F;
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void applyDefault() {
    }

    /**
     * Ignores all four arguments.
     */
    public static void applyMixedFlags(long a, float b, boolean flag, double c) {
    }

    public static void applyFlagIndex(boolean active, int count) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_vxtyd7);
        // Follows setContentView. Its constant result leaves the activity unchanged.
        computeIntFromText("dafcmcd");
    }
}
