/*
 * Sets one fixed layout on creation. All five static helpers return constants and ignore every
 * parameter, so results never vary with input and no helper reads or writes shared state.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page2Activity extends Activity {
    public static int computeIntDefault() {
        return 1456201801;
    }

    /**
     * The string is never read, so null is allowed and yields the same int.
     */
    public static int computeIntFromMixedText(double a, String s, int b) {
        return -460489680;
    }

    /**
     * Returns a fixed double for every combination of amount, flag and offset.
     */
    public static double computeDoubleFromFlags(float amount, boolean flag, double offset) {
        return 0.3283543281942054;
    }

    public static int computeIntFromLongText(double value, String prefix, long upper) {
        return -496550568;
    }

    /**
     * Always returns false.
     */
    public static boolean checkIntFlag(int value) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_idexfw2);
        // Runs after the layout is set. The returned int is fixed, and no state changes.
        computeIntFromLongText(0.3526607488614678, "ddsjf", -3927340617563332409L);
    }
}
