/*
 * Displays a single fixed layout when the activity is created. The five static helpers return
 * constants whatever their arguments, and onCreate calls none of them.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bevqshtrr5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call before the layout is set; skipping it makes the
        // platform throw.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_bevqshtrr5);
    }
    public static boolean isEnabled(long range, float threshold) {
        return true;
    }
    public static float computeRatio(int code, float ratio, int total, double seed) {
        return 0.0901947F;
    }
    public static boolean isInRange(float offset, float radius, float threshold, boolean enabled) {
        return false;
    }
    public static float computeWeight(String salt, String prefix, long total, String name) {
        return 0.07567042F;
    }
    public static long computeOffset(int index, boolean flag, float total) {
        return -294703120760272525L;
    }
}
