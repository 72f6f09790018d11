/*
 * Before setting its fixed layout, calls a helper that returns a constant double. A second helper
 * returns a constant int.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page4Activity extends Activity {
    /**
     * Neither text nor flag is read, so null text is accepted.
     */
    public static double computeDoubleFromTextFlag(String text, boolean flag) {
        return 0.2215693911004094;
    }

    public static int computeIntValueDefault() {
        return -1019465185;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed before setContentView, but since it affects no state the order does not matter.
        computeDoubleFromTextFlag("htyf", false);
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_sunil4);
    }
}
