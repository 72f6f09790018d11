/*
 * Passes fixed longs and a double to a total helper, ignores the result and inflates a layout; the
 * helpers neither read their arguments nor share fields.
 */
package junk8.gegwh6.tuanptfcrgx9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Dsnnobgu4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTotal(-3944574096693036864L, -2729160704654308056L, 0.6615749875740305, -7159716453742731313L);
        setContentView(R.layout.junk8_gegwh6_tuanptfcrgx9_activity_dsnnobgu4);

    }

    /**
     * No arithmetic is done on the inputs, so large or negative longs cannot overflow here.
     */
    public static double computeTotal(long data1, long data2, double data3, long data4) {
        return 0.9194436627464847;
    }
    public static float getSpacing(float data1, double data2, double data3) {
        return 0.0042458177F;
    }
    public static void recordSample(double data1, long data2) {
    }


}
