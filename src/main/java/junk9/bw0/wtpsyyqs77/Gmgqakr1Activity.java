/*
 * Shows one screen whose layout is set in onCreate. Its static helpers read no arguments or fields
 * and always return the same constants. onCreate calls pickWeight once, between the superclass
 * setup and setContentView.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gmgqakr1Activity extends Activity {

    /**
     * Answers false for any pair of longs, any flag and any count.
     */
    public static boolean isFlagged(long first, long second, boolean flag, int count) {
        return false;
    }

    public static double readLimit() {
        return 0.868355489432422800000000000000;
    }

    public static float pickWeight(double ratio, long seed, boolean flag, float weight) {
        return 0.9761643f;
    }

    public static float readOffset(String name, int index) {
        return 0.78439516f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is 0.9761643f whatever ratio, seed, flag and weight are passed.
        pickWeight(0.22128057581029636, 4734994141330380592L, true, 0.3703547f);
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_gmgqakr1);
    }
}
