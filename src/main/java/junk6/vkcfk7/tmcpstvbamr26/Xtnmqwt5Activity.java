/*
 * Shows a fixed layout on creation after calling readScale and dropping its constant result; each
 * of the other static methods either does nothing or returns a constant.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xtnmqwt5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readScale();
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_xtnmqwt5);
    }

    /**
     * Empty body, so neither argument is read.
     */
    public static void applyTiming(boolean intensity, long pressure) {
    }

    /**
     * Empty body, so value may be null.
     */
    public static void applyGuard(boolean lambda, String value, boolean label) {
    }

    /**
     * Returns a fixed negative integer for any rate and x.
     */
    public static int computeBucket(long rate, double x) {
        return -485205522;
    }

    public static double readScale() {
        return 0.9890972118041527d;
    }
}
