/*
 * Sets one fixed layout on creation, then calls a share helper whose constant result is discarded.
 * The other two static helpers are not called from onCreate.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Flebbk4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_flebbk4);
        computeShare(0.7716546098091642);
    }

    public static float computeBias(long offset, boolean visible) {
        return 0.79040676F;
    }

    public static float computeShare(double ratio) {
        return 0.61343277F;
    }

    public static void resetCounter() {
    }
}
