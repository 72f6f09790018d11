/*
 * Sets one fixed layout when created, then calls a helper. All four static helpers return
 * constants without reading their parameters.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page5Activity extends Activity {
    /**
     * The mod argument is never used as a divisor, so a zero causes no ArithmeticException.
     */
    public static int computeIntFromLongs(long n1, long n2, int mod) {
        return -528280899;
    }

    /**
     * Returns the same float for every index, flag and tag, a null tag included.
     */
    public static float computeFloatFromIndexFlag(int index, boolean flag, String tag) {
        return 0.5467932F;
    }

    public static float computeFloatFromDoubles(double a, double b, boolean flag) {
        return 0.01157558F;
    }

    /**
     * Returns the same int for true and false.
     */
    public static int computeIntFromFlag(boolean flag) {
        return 368313448;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_yfmpd5);
        // The large index needs no bounds check, since it is never read.
        computeFloatFromIndexFlag(1002661293, false, "lukxjpokq");
    }
}
