/*
 * Defines an activity that runs the base onCreate, calls a weight helper that returns a fixed
 * double regardless of its flag, value and amount, discards that result, and inflates its layout.
 */
package junk9.jgeuou0.nflrcihmfhq83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Hmhjlucl5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureWeight(true,2776846333002881607L,0.3382680424354999);
       setContentView(R.layout.junk9_jgeuou0_nflrcihmfhq83_activity_hmhjlucl5);
    }

    public static double measureWeight(boolean flag, long value, double amount) {
        return 0.34435758506986003;
            }

}
