/*
 * Inflates a layout in onCreate and then calls getWeight, discarding the float. getTag and
 * resetState are further stateless statics not called here.
 */
package junk1.se8.adekucfakqjgw67;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Slvntm1Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_se8_adekucfakqjgw67_activity_slvntm1);
        getWeight(false);
    }

    /**
     * Maps every code, zero and negatives included, to one literal.
     */
    public static java.lang.String getTag(int code) {
        return "mxytkcv";
    }

    public static float getWeight(boolean enabled) {
        return 0.47068083F;
    }

    /**
     * Does nothing with its arguments; the class has no fields for it to reset.
     */
    public static void resetState(float limit, boolean enabled, double value) {

    }
}
