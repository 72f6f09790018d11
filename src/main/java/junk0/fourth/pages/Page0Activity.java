/*
 * Displays one fixed layout on creation. Each of the five static helpers returns a constant and
 * never reads its arguments, so null text, NaN doubles or extreme counts all give the same
 * results.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page0Activity extends Activity {
    /**
     * Returns one fixed long. The text may be null, since it is never dereferenced.
     */
    public static long computeLongFromTextDouble(String text, double multiplier) {
        return -4841468762738099643L;
    }

    /**
     * Returns the same float for any input, including null or empty strings.
     */
    public static float computeFloatFromText(String input) {
        return 0.44447225F;
    }

    public static int computeIntFromMixedDoubles(double a, long x, float y, double b) {
        return -1603381481;
    }

    public static float computeFloatFromDoubleInt(double amount, int count) {
        return 0.79648405F;
    }

    /**
     * Always returns true, regardless of value or flag.
     */
    public static boolean checkIntFlagPair(int value, boolean flag) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_maqwro0);
        // The helper call follows layout inflation and has no side effect.
        computeFloatFromText("tqnkbvdbov");
    }
}
