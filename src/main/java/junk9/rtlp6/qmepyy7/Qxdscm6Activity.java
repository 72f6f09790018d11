/*
 * Computes a slot with fixed arguments during creation, discards it and sets the layout.
 * computeSlot returns the same negative int for any seed, flag or offset, readDelay returns a
 * constant double, and flushBuffer does nothing.
 */
package junk9.rtlp6.qmepyy7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qxdscm6Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Qxdscm6Activity.computeSlot(512668344, true, -399340975581556887l);
        setContentView(R.layout.junk9_rtlp6_qmepyy7_activity_qxdscm6);
    }
    public static int computeSlot(int seed, boolean enabled, long offset) {
        return -162752085;
    }
    public static double readDelay() {
        return 0.9337178821451384;
    }
    public static void flushBuffer() {
    }
}
