/*
 * Before setting a fixed layout, calls one helper. The four static helpers return float, int,
 * double and boolean constants without reading their parameters.
 */
package junk0.third.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page2Activity extends Activity {
    public static float computeFloatFromDoubles(double a, long b, boolean flag, int section) {
        return 0.37803102F;
    }

    /**
     * The start argument is not used as an index, so negative or out-of-range values cause no
     * exception.
     */
    public static int computeIntFromText(String text, int start) {
        return -1053708937;
    }

    /**
     * The tag may be null, and the result is the same double.
     */
    public static double computeDoubleFromMixed(int level, float beta, String tag, double score) {
        return 0.8824348449139032;
    }

    /**
     * Always returns false for any three floats and long.
     */
    public static boolean checkFloatTriple(float a, float b, float c, long d) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Affects no state, so it can precede setContentView.
        computeFloatFromDoubles(0.8957752065009952, -6773380364889505829L, false, -914004184);
        setContentView(R.layout.junk0_num7_suexcervwi80_activity_aimvso2);
    }
}
