/*
 * On creation, calls a single helper that returns a fixed float for any arguments, drops that
 * value and then inflates a layout.
 */
package junk8.gegwh6.tuanptfcrgx9;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Aervknkcn2Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOffsetFactor(0.042664707F, 0.4594552900309462, false);
        setContentView(R.layout.junk8_gegwh6_tuanptfcrgx9_activity_aervknkcn2);

    }

    public static float getOffsetFactor(float data1, double data2, boolean data3) {
        return 0.4678579F;
    }


}
