/*
 * Inflates a layout after calling a helper that returns a fixed float; both helpers ignore their
 * argument and share no state.
 */
package junk8.ddw3.bxkeb53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nmiwwx3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWeightFactor(false);
        setContentView(R.layout.junk8_ddw3_bxkeb53_activity_nmiwwx3);

    }

    public static float getWeightFactor(boolean data1) {
        return 0.68539226F;
    }
    /**
     * Gives the same result for any long.
     */
    public static float getDiscountRate(long data1) {
        return 0.94743216F;
    }


}
