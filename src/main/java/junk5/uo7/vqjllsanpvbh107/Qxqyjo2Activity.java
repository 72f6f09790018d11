/*
 * Shows one fixed layout on creation after calling a delta helper whose result is discarded.
 * getTimeout and computeDelta return constants, and recordValue has an empty body and keeps
 * nothing.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qxqyjo2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelta(false, -7106246002705043446L, -2004944885, 0.041324496F);
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_qxqyjo2);
    }
    public static long getTimeout() {
        return 8430867294929969948L;
    }
    public static void recordValue(double score) {}
    public static double computeDelta(boolean enabled, long offset, int key, float ratio) {
        return 0.026632037575604728;
    }
}
