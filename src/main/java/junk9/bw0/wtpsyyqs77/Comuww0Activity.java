/*
 * Shows one screen whose layout is set in onCreate. The static helpers keep no state, and each one
 * returns a fixed value whatever arguments it gets. onCreate runs the platform setup, calls
 * computeHash once, then sets the content view.
 */
package junk9.bw0.wtpsyyqs77;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Comuww0Activity extends Activity {

    public static float scaleFactor(float value) {
        return 0.7635793f;
    }

    /**
     * Gives back 420771063 for every input, because label, seed and ratio are never read; a null
     * label therefore causes no error.
     */
    public static int computeHash(String label, long seed, double ratio) {
        return 420771063;
    }

    public static boolean isEnabled(double first, String label, double second) {
        return true;
    }

    public static boolean isInRange(long low, long high) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity superclass has to run its own setup before the layout is inflated.
        super.onCreate(savedInstanceState);
        computeHash("nuopl", -6176823709235818506L, 9.73775615412501E-2);
        setContentView(R.layout.junk9_bw0_wtpsyyqs77_activity_comuww0);
    }
}
