/*
 * Displays one fixed layout on creation. Of the four static helpers, two return fixed constants
 * and two have empty bodies, so no helper changes any state.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page1Activity extends Activity {
    /**
     * The body is empty, so the arguments have no effect.
     */
    public static void applyNumericFlags(int count, double amount, boolean flag, long total) {
    }

    public static float computeFloatFromDouble(double amount, int count) {
        return 0.7756431F;
    }

    public static void applyMixedValues(int count, float ratio, double amount, float strength) {
    }

    /**
     * Returns the same int for every value, including NaN or infinity.
     */
    public static int computeIntFromDouble(double value) {
        return 54140774;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_ki9_fviqwhygctseke24_activity_osxxml1);
        // Runs after setContentView. The helper reads and writes nothing, so placing it before
        // would change nothing.
        computeFloatFromDouble(0.7101247020690735, 1192187643);
    }
}
