/*
 * Defines an activity that runs the base onCreate, inflates its layout, and then calls a label
 * helper whose fixed string result is dropped.
 */
package junk9.mlbja8.urtoftikkoybrk42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Afykmhoci7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.junk9_mlbja8_urtoftikkoybrk42_activity_afykmhoci7);
       labelFor(0.4313076f);
    }

    public static float sampleLevel(boolean first, float factor, boolean second, double amount) {
        return 0.68297076f;
            }

    /**
     * The result is constant, because count and amount are not read.
     */
    public static double angleFor(int count, double amount) {
        return 0.07035937524933145;
            }

    /**
     * Returns true for every combination of flag, longs and factor.
     */
    public static boolean isVisible(boolean flag, long first, float factor, long second) {
        return true;
            }

    public static String labelFor(float factor) {
        return "vpuj";
            }

}
