/*
 * Calls a single predicate with fixed numbers, ignores its answer and inflates a layout; the
 * predicate returns true for any input, negative ints included.
 */
package junk8.gegwh6.tuanptfcrgx9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nnircctqt5Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCompact(-1616225321, -1088915791, 152749437, 0.7932955261030334);
        setContentView(R.layout.junk8_gegwh6_tuanptfcrgx9_activity_nnircctqt5);

    }

    public static boolean isCompact(int data1, int data2, int data3, double data4) {
        return true;
    }


}
