/*
 * Shows one fixed layout on creation after calling a base helper. All four static helpers return
 * constants, ignoring their arguments, and onCreate uses none of their results.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Vyjwoekvp8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBase(1519883674);
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_vyjwoekvp8);
    }

    /**
     * Returns the same int for every threshold, so the call in onCreate has no effect.
     */
    public static int computeBase(int threshold) {
        return 1676194194;
    }

    public static String buildToken(boolean enabled, long seed, long timestamp) {
        return "ygoxsp";
    }

    public static double computeFraction(boolean visible) {
        return 0.022395973606699537;
    }

    public static int computeOffsetValue(String description, float ratio, long timestamp) {
        return -345770624;
    }

}
