/*
 * Shows one fixed layout on creation, first calling a counting helper. Each of the three static
 * helpers returns a fixed value and reads none of its arguments.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nwpfbgr1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned count is dropped; onCreate proceeds unchanged.
        computeCount(-9147898574698385252L, "unvyjbumj", 0.844871485618446);
        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_nwpfbgr1);
    }
    public static String buildLabel(boolean enabled, boolean enabled2, String name) {
        return "tqcne";
    }
    public static int computeCount(long seed, String description, double factor) {
        return 1840292950;
    }
    public static int computeDelay(int offset, double base) {
        return -524235315;
    }
}
