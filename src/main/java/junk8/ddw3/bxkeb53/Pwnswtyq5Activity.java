/*
 * Calls a helper with no parameters that returns a fixed double, drops the value and inflates a
 * layout; each helper returns a literal or does nothing, and reads no arguments or fields.
 */
package junk8.ddw3.bxkeb53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pwnswtyq5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseRate();
        setContentView(R.layout.junk8_ddw3_bxkeb53_activity_pwnswtyq5);

    }

    public static double getBaseRate() {
        return 0.6709878524681385;
    }
    public static float getBonusWeight(long data1, String data2, String data3) {
        return 0.6883109F;
    }
    public static double computeRating(float data1, boolean data2) {
        return 0.8884843085786085;
    }
    /**
     * Empty body; the flag and the float are not stored.
     */
    public static void flagHighlight(boolean data1, float data2) {
    }


}
