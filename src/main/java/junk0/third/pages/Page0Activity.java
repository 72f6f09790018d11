/*
 * Sets a fixed layout after calling a constant-returning helper. Each of the four static helpers
 * returns a hard-coded value and ignores its arguments.
 */
package junk0.third.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page0Activity extends Activity {
    /**
     * Returns the same float for every idx and offset.
     */
    public static float computeFloatFromIndex(int idx, long offset) {
        return 0.12332672F;
    }

    public static int computeIntFromLong(long num) {
        return 625791527;
    }

    /**
     * A NaN or infinite val gives the same long, since val is not read.
     */
    public static long computeLongFromFloat(float val) {
        return 4916518207006083442L;
    }

    public static int computeIntConstant() {
        return 1346818668;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No state changes, so the order relative to setContentView does not matter.
        computeIntConstant();
        setContentView(R.layout.junk0_num7_suexcervwi80_activity_wjskccuk0);
    }
}
