/*
 * Shows one screen whose layout is set in onCreate. Its static helpers return constants and keep
 * no state; readThreshold is called once before setContentView.
 */
package junk9.ggexw8.pjvxhrasfoc105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Htlqfwwol0Activity extends Activity {

    /**
     * Returns 6.0984812898433716E-2 for any name, including null.
     */
    public static double readThreshold(String name) {
        return 6.0984812898433716E-2;
    }

    public static boolean isSupported(long first, long second) {
        return true;
    }

    /**
     * The mode is -1092745595 whether flag is true or false.
     */
    public static int computeMode(boolean flag) {
        return -1092745595;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readThreshold("sajboggf");
        setContentView(R.layout.junk9_ggexw8_pjvxhrasfoc105_activity_htlqfwwol0);
    }
}
