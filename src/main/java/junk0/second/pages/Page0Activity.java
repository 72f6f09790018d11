/*
 * Calls a helper that returns a fixed string, then sets a fixed layout. The other helper returns a
 * constant float.
 */
package junk0.second.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page0Activity extends Activity {
    /**
     * Returns the same string literal for any flag and amount.
     */
    public static String provideFlaggedText(boolean flag, long amount) {
        return "swlxxmow";
    }

    /**
     * The doubles and the long do not affect the result, so NaN gives the same float.
     */
    public static float computeFloatFromLongs(double a, long b, double c) {
        return 0.52821165F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView but changes no state.
        provideFlaggedText(false, 783444046086884720L);
        setContentView(R.layout.junk0_lpd7_palfnfseam58_activity_tcdbn0);
    }
}
