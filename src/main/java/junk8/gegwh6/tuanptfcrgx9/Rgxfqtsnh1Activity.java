/*
 * Calls a location helper with a fixed long, drops the string it returns and inflates a layout;
 * each helper returns a literal or does nothing, and none reads its arguments.
 */
package junk8.gegwh6.tuanptfcrgx9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rgxfqtsnh1Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLocationName(5759569243736040001L);
        setContentView(R.layout.junk8_gegwh6_tuanptfcrgx9_activity_rgxfqtsnh1);

    }

    public static String getLocationName(long data1) {
        return "trkjwm";
    }
    public static double getZoomLevel() {
        return 0.4622114813749434;
    }
    /**
     * Empty body, so no padding on any view changes.
     */
    public static void setPadding(float data1, double data2) {
    }
    public static float getHeightRatio(float data1) {
        return 0.9455176F;
    }
    public static String getAddressLine(long data1) {
        return "iadjxvqy";
    }


}
