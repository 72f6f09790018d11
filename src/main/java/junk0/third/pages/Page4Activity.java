/*
 * Calls a helper that returns a constant int, then sets a fixed layout. Another helper returns
 * true for any input.
 */
package junk0.third.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page4Activity extends Activity {
    /**
     * Returns the same int for every amount, including NaN.
     */
    public static int computeIntFromDouble(double amount) {
        return 87059642;
    }

    /**
     * Always returns true, whatever the four arguments.
     */
    public static boolean checkMixedTriple(int a, boolean b, double c, long d) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Changes nothing before the layout is set.
        computeIntFromDouble(0.9832227734750112);
        setContentView(R.layout.junk0_num7_suexcervwi80_activity_svkskup4);
    }
}
