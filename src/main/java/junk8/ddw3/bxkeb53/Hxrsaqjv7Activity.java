/*
 * Calls a helper that returns a fixed int, drops the result and inflates a layout; each helper
 * returns a literal, so the boolean checks give the same answer for every argument.
 */
package junk8.ddw3.bxkeb53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hxrsaqjv7Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMaxItems();
        setContentView(R.layout.junk8_ddw3_bxkeb53_activity_hxrsaqjv7);

    }

    public static boolean isPremium() {
        return false;
    }
    public static double convertRate(long data1) {
        return 0.006500237026737521;
    }
    public static int getMaxItems() {
        return 974176278;
    }
    public static boolean isExpired() {
        return false;
    }
    /**
     * Returns false for any float, NaN and infinities included.
     */
    public static boolean isInRange(float data1) {
        return false;
    }


}
