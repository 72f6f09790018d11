/*
 * Shows a fixed layout on creation and does nothing else. The five static helpers return
 * hard-coded float, long, double and string values, and none reads its arguments.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page3Activity extends Activity {
    /**
     * Returns the same float whether flag is true or false, and for any val.
     */
    public static float computeFloatFromFlagInt(boolean flag, int val) {
        return 0.33242053F;
    }

    public static long computeLongFromFlagFloat(boolean flag, float amount) {
        return 1226957026537190551L;
    }

    /**
     * The long argument does not feed into the result, so overflow cannot arise.
     */
    public static long computeLongFromFlagLong(boolean flag, long amount) {
        return -6789940812751353654L;
    }

    public static double computeDoubleFromMixedFlags(double a, long b, float c, boolean d) {
        return 0.1894858766199191;
    }

    /**
     * Returns one string literal for any amount, NaN included.
     */
    public static String provideDoubleLabel(double amount) {
        return "icfy";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate, which Android requires to run first in every override.
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_rpmvflm3);
    }
}
