/*
 * Shows one fixed layout when the activity is created, after calling a helper that returns the
 * same float constant whatever double it is given.
 */
package junk0.rscf8.srhgfey96;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bkcajsw2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk0_rscf8_srhgfey96_activity_bkcajsw2);

        computeFloat(0.9804619242520614);
    }

    public static float computeFloat(double value) {
        return 0.7116487F;
    }
}
