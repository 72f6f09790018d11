/*
 * Calls a helper that returns a constant double, then sets a fixed layout. Each of the five static
 * helpers returns a hard-coded long, double, string or float and reads no arguments.
 */
package junk0.third.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page3Activity extends Activity {
    public static long computeLongConstant() {
        return -4830608076177576746L;
    }

    public static double computeDoubleConstant() {
        return 0.9781241886289153;
    }

    /**
     * Returns one literal for any index, offset and diff. No subtraction is done, so there is no
     * overflow.
     */
    public static String provideIndexedLabel(int index, long offset, long diff) {
        return "otriqywwbu";
    }

    /**
     * The label may be null and the flag has no effect, so the returned long is fixed.
     */
    public static long computeLongFromText(long base, String label, double amount, boolean flag) {
        return -4734417972634253816L;
    }

    /**
     * Returns the same float for any baseLimit, offset, info or ratio.
     */
    public static float computeFloatFromText(float baseLimit, long offset, String info, float ratio) {
        return 0.8503808F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has no side effect, so moving it after setContentView changes nothing.
        computeDoubleConstant();
        setContentView(R.layout.junk0_num7_suexcervwi80_activity_rluaq3);
    }
}
