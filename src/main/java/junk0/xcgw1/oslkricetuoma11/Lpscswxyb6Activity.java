/*
 * Passes a fixed level to a helper with an empty body and then sets the layout when the activity
 * is created; the other helpers return literals regardless of input.
 */
package junk0.xcgw1.oslkricetuoma11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lpscswxyb6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acceptLevel(-902393961);
        setContentView(R.layout.junk0_xcgw1_oslkricetuoma11_activity_lpscswxyb6);
    }

    public static String buildLabel(double value, String text, int count) {
        return "gvpds";
    }

    public static void acceptLevel(int level) {}

    /**
     * Returns true for every double, zero, negative values and NaN included, because the argument
     * is never compared.
     */
    public static boolean isPositive(double value) {
        return true;
    }

    public static String describeState(long amount, boolean first, int count, boolean second) {
        return "kfeexb";
    }
}
