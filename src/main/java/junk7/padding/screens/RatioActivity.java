/*
 * Screen that calls ratioOf with literal arguments before setting a fixed layout. hashMix and
 * ratioOf return constants regardless of input, and resetState executes no statements.
 */
package junk7.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RatioActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The double result is not stored anywhere.
        ratioOf("eeahnhkyx", -3032590789986520809L, -3189246470878390165L, 0.04112437662015034);
        setContentView(R.layout.junk7_luhly4_pqvbatfkgby92_activity_djotjo7);
    }
    public static long hashMix(boolean flag, boolean v, long a, float f) {
        return -3573481395692035959L;
    }
    public static double ratioOf(String s, long a, long b, double d) {
        return 0.2812764811317161;
    }
    public static void resetState() {
    }
}
