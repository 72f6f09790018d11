/*
 * On creation, calls one static helper with fixed arguments, drops its result and inflates a
 * layout; every helper returns a literal and reads none of its parameters, so no result depends on
 * the input.
 */
package junk7.wb9.vvsby93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jchhims4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureDistance(0.19088019362477837, 0.8148204369589411);
        setContentView(R.layout.junk7_wb9_vvsby93_activity_jchhims4);

    }

    /**
     * Returns the same float for any pair of doubles, NaN included.
     */
    public static float measureDistance(double data1, double data2) {
        return 0.8688208F;
    }
    public static double calculateOffset(float data1, int data2) {
        return 0.863114630366227;
    }
    public static float getThreshold() {
        return 0.5828092F;
    }
    public static boolean isWithinRange(double data1, int data2) {
        return false;
    }
    public static double getRatio() {
        return 0.5789189266742355;
    }


}
