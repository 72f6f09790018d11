/*
 * Calls a timeout helper and drops its value before inflating a layout; all three helpers return
 * literals, and the open check answers false for every input.
 */
package junk8.gegwh6.tuanptfcrgx9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hctbaxek0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTimeout(false);
        setContentView(R.layout.junk8_gegwh6_tuanptfcrgx9_activity_hctbaxek0);

    }

    public static long getStartOffset(long data1, double data2) {
        return -1547571490808815539L;
    }
    /**
     * A null string is accepted, since it is never read.
     */
    public static boolean isOpenNow(long data1, String data2) {
        return false;
    }
    public static long getTimeout(boolean data1) {
        return -5464258057012940243L;
    }


}
