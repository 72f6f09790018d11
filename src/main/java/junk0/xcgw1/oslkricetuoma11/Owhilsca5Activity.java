/*
 * Sets the layout first and then mixes fixed arguments through a float helper whose result is
 * dropped; each of the five helpers returns one literal regardless of its inputs.
 */
package junk0.xcgw1.oslkricetuoma11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Owhilsca5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_xcgw1_oslkricetuoma11_activity_owhilsca5);

        mixFloat(true, true, 36647985);
    }

    public static int pickInt(float scale, int count) {
        return 1995713528;
    }

    /**
     * Gives the same negative int for true and for false.
     */
    public static int toIndex(boolean flag) {
        return -2098851998;
    }

    /**
     * Both flags and the count are ignored, so this float is returned even when the count is zero
     * or negative.
     */
    public static float mixFloat(boolean first, boolean second, int count) {
        return 0.36464417F;
    }

    public static String readTag() {
        return "dry";
    }

    public static double calcWeight(int first, int second, long amount) {
        return 0.7892176007488447;
    }
}
