/*
 * Calls a deadline helper with fixed arguments, drops the result and inflates a layout; the five
 * helpers return literals, so the readiness and completion checks report false for every input.
 */
package junk8.gegwh6.tuanptfcrgx9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Dmpmwlfo3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDeadline(0.18387061F, 1515665610);
        setContentView(R.layout.junk8_gegwh6_tuanptfcrgx9_activity_dmpmwlfo3);

    }

    public static boolean isReady() {
        return false;
    }
    public static double getWaitRatio(long data1, boolean data2) {
        return 0.8311119288099373;
    }
    public static String getCaption(boolean data1, long data2, double data3, long data4) {
        return "uylpf";
    }
    /**
     * The returned long is a constant; neither the float nor the int feeds into it.
     */
    public static long getDeadline(float data1, int data2) {
        return 7897460202074793409L;
    }
    public static boolean isCompleted(double data1, int data2, double data3) {
        return false;
    }


}
