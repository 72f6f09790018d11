/*
 * Calls computeWeight with two fixed strings and a double, then inflates its layout. The other
 * static helpers either do nothing or return a constant.
 */
package junk5.widgets.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class WeightActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeight("jtv", 0.10619282144778519d, "ywtebehn");
        setContentView(R.layout.junk5_wwyh7_nabtc57_activity_jaibt0);
    }

    public static boolean isActive() {
        return true;
    }

    /**
     * The body is empty, so null strings for either text parameter cause no error.
     */
    public static void trace(String animationWorksignlocally, boolean shouldReturnColdManually, String allowedJoinsAsWellAsMapping) {
    }

    public static void applyFlags(boolean b, int i, boolean b1) {
    }

    /**
     * Returns one float for any label, max or distance, and null strings are accepted.
     */
    public static float computeWeight(String label, double max, String distance) {
        return 0.26105583f;
    }
}
