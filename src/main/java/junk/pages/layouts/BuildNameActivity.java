/*
 * Displays one screen from a layout resource. onCreate calls buildName once before inflating the
 * layout, and both static helpers return fixed values without reading their arguments.
 */
package junk.pages.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BuildNameActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildName(8430488133553990636L, "fkxujrg", -233627341);
        setContentView(R.layout.junk6_giepm3_cffmdkmewxeb2_activity_omlcyyjyl0);
    }

    /**
     * Null or empty arguments cause no exception, since none of them is read.
     */
    public static String buildName(long seed, String suffix, int limit) {
        return "emnexfi";
    }

    public static long pickTimestamp(int count, long target, double factor, float offset) {
        return -7024441896044674225L;
    }
}
