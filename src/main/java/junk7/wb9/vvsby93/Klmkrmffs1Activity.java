/*
 * Calls a static predicate with fixed flags, drops the answer and inflates a layout; the helpers
 * return literals or do nothing, and hold no state between calls.
 */
package junk7.wb9.vvsby93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Klmkrmffs1Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldApply(true, false);
        setContentView(R.layout.junk7_wb9_vvsby93_activity_klmkrmffs1);

    }

    public static double formatAmount(String data1, double data2, boolean data3, String data4) {
        return 0.09751663648119557;
    }
    public static void resetDefaults() {
    }
    /**
     * Returns true for all four flag combinations, since neither flag is read.
     */
    public static boolean shouldApply(boolean data1, boolean data2) {
        return true;
    }
    public static float scaleValue(double data1, boolean data2, float data3, double data4) {
        return 0.35190248F;
    }
    public static int getColorCode() {
        return 1824604085;
    }


}
