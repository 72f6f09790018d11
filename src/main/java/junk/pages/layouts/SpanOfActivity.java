/*
 * Displays one screen from a layout resource after calling spanOf once. The other static helpers
 * return fixed values, and reset has an empty body.
 */
package junk.pages.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SpanOfActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spanOf(1351600394, 0.5203025570766097);
        setContentView(R.layout.junk6_giepm3_cffmdkmewxeb2_activity_uhluxlgka1);
    }

    public static double normalize(double rate) {
        return 0.05657455929676736;
    }

    public static long spanOf(int count, double scale) {
        return -611851412905895083L;
    }

    public static long offsetFor(long origin, int step) {
        return -1514280642125943158L;
    }

    public static void reset() {
    }

    /**
     * Returns false for every token, including null.
     */
    public static boolean isValid(String token) {
        return false;
    }
}
