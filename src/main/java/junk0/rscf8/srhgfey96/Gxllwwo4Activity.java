/*
 * Shows a fixed layout when the activity is created, and offers a static helper that returns one
 * double constant for any flag, count and value.
 */
package junk0.rscf8.srhgfey96;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gxllwwo4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_rscf8_srhgfey96_activity_gxllwwo4);
    }

    public static double computeDouble(boolean flag, int count, double value) {
        return 0.17283464577530183;
    }
}
