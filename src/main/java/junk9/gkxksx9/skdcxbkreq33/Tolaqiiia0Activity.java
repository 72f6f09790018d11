/*
 * Shows one screen whose layout is set in onCreate. Its static helpers return fixed longs, strings
 * and a double, whatever arguments they get; computeShift is called once after setContentView.
 */
package junk9.gkxksx9.skdcxbkreq33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tolaqiiia0Activity extends Activity {

    public static long readLimitValue() {
        return -390480736452460916L;
    }

    /**
     * Returns "shekg" without joining first and second, so either one may be null.
     */
    public static String buildTitle(String first, String second) {
        return "shekg";
    }

    public static double readRatio() {
        return 0.04847616016604339;
    }

    /**
     * Does not shift amount: it returns -3353424964678118911L for any input.
     */
    public static long computeShift(long amount) {
        return -3353424964678118911L;
    }

    public static String readLabelText() {
        return "lqsnirc";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_gkxksx9_skdcxbkreq33_activity_tolaqiiia0);
        computeShift(3606595434138625081L);
    }
}
