/*
 * Calls an empty static method with two fixed longs before inflating a layout; the other helpers
 * return a fixed long and a fixed string whatever the input.
 */
package junk8.ddw3.bxkeb53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Luuxqy0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveRange(-8779250908460218121L, 4783959747020360332L);
        setContentView(R.layout.junk8_ddw3_bxkeb53_activity_luuxqy0);

    }

    public static long calculateFee(String data1, double data2, double data3) {
        return 103337480661687406L;
    }
    /**
     * Neither long is stored, so no range exists after the call.
     */
    public static void saveRange(long data1, long data2) {
    }
    public static String getHelpText(boolean data1, String data2) {
        return "vasfwkgj";
    }


}
