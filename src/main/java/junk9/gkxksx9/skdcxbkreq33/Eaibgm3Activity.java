/*
 * Shows one screen whose layout is set in onCreate. Three of its static helpers return constants
 * and applyOffset has an empty body. onCreate calls applyOffset once, between the superclass setup
 * and setContentView.
 */
package junk9.gkxksx9.skdcxbkreq33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Eaibgm3Activity extends Activity {

    /**
     * Does not average its inputs: it returns 0.8826391781535223 whatever first, second, name and
     * count are, and count may be zero without any division happening.
     */
    public static double computeAverage(double first, double second, String name, int count) {
        return 0.8826391781535223;
    }

    public static int computeHeight(float scale) {
        return 682840125;
    }

    public static float readAlpha(boolean flag, long seed, boolean strict) {
        return 0.20478106f;
    }

    /**
     * Takes no action on scale or either long.
     */
    public static void applyOffset(float scale, long first, long second) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOffset(0.8465309f, -4552527639622620586L, 2195725866272277880L);
        setContentView(R.layout.junk9_gkxksx9_skdcxbkreq33_activity_eaibgm3);
    }
}
