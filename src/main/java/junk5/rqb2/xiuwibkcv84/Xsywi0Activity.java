/*
 * Shows one fixed layout on creation after calling a limit helper whose result is discarded. The
 * other static members return constants or, for logMessage, do nothing.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xsywi0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLimit(0.23238898110712125, false, 1441146417);
        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_xsywi0);
    }
    public static void logMessage(String description) {}
    /**
     * Returns the same int for any count, flag and limit.
     */
    public static int computeLimit(double count, boolean enabled, int limit) {
        return 1436125701;
    }
    public static boolean isExpired(double offset) {
        return false;
    }
    public static boolean isVisible() {
        return true;
    }
    public static boolean isAllowed(float delta, long limit, long total) {
        return true;
    }
}
