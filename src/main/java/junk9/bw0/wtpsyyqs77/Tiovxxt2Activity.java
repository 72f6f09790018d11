/*
 * Shows one screen whose layout is set in onCreate. Its static helpers return constant longs, and
 * computeOffset is called once after the superclass setup.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tiovxxt2Activity extends Activity {

    public static long readBase() {
        return 9035465490804139666L;
    }

    /**
     * Returns -5814413972748938711L for every scale, flag and index combination.
     */
    public static long computeOffset(float scale, boolean flag, int index) {
        return -5814413972748938711L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOffset(0.53732413f, true, -605933718);
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_tiovxxt2);
    }
}
