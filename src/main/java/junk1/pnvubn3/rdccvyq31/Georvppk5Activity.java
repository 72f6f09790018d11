/*
 * Builds the screen by calling readCount, ignoring its value, and then inflating a single layout.
 * The other static methods hold no state and are not reached from onCreate.
 */
package junk1.pnvubn3.rdccvyq31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Georvppk5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readCount("tcehusnhe", -1916708050);

        setContentView(R.layout.junk1_pnvubn3_rdccvyq31_activity_georvppk5);
    }

    /**
     * Returns the same negative constant whatever string or count is passed.
     */
    public static long readCount(java.lang.String s, int count) {
        return -1431954961527318339L;
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void logEvent(int factor, long timestamp, long duration, java.lang.String tag) {

    }

    /**
     * Gives one fixed float for any inputs, including a NaN rate or a null mode.
     */
    public static float computeScale(double rate, double value, boolean enabled, java.lang.String mode) {
        return 0.5378388F;
    }

    /**
     * Ignores its arguments and returns a constant.
     */
    public static float measureRatio(double rate, long id, boolean verbose) {
        return 0.28685123F;
    }
}
