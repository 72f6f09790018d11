/*
 * Passes a fixed float to a helper before setting the layout when the activity is created; the
 * other two helpers return constant values without reading any input.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xwdkpdt2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        acceptScale(0.8224771F);
        setContentView(R.layout.junk0_wef4_kxreu60_activity_xwdkpdt2);
    }

    public static long convertLong(float value) {
        return 1350172093361465515L;
    }

    /**
     * The body is empty, so the scale passed from onCreate has no effect on the activity.
     */
    public static void acceptScale(float scale) {}

    public static float readRatio() {
        return 0.79732895F;
    }
}
