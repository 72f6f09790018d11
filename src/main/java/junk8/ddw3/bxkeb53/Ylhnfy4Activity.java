/*
 * Inflates its layout, then calls a scoring helper whose result is dropped; the helpers hold no
 * state, so the call after setContentView does not alter the views.
 */
package junk8.ddw3.bxkeb53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ylhnfy4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ddw3_bxkeb53_activity_ylhnfy4);
        computeScore(0.8417136724202414, 0.92819005F, "ktk");

    }

    public static void updateBadge(boolean data1, boolean data2, String data3, float data4) {
    }
    /**
     * Returns the same negative int whatever the inputs, even a null string.
     */
    public static int computeScore(double data1, float data2, String data3) {
        return -574745782;
    }
    public static double getMultiplier(long data1) {
        return 0.11579550007166595;
    }
    public static String getMessage(String data1, double data2) {
        return "bckvhoqn";
    }


}
