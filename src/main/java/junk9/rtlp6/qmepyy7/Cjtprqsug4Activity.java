/*
 * Reads baseRate during creation without keeping it, then sets the layout. Every static method
 * here returns a fixed value whatever its arguments: isExpired never reports expiry, formatLabel
 * gives the same string for any range and suffix, and the numeric helpers each give one constant.
 */
package junk9.rtlp6.qmepyy7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Cjtprqsug4Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cjtprqsug4Activity.baseRate();
        setContentView(R.layout.junk9_rtlp6_qmepyy7_activity_cjtprqsug4);
    }
    public static boolean isExpired(long expiryMs) {
        return false;
    }
    public static double weightedAverage(long sampleA, float sampleB, double weight) {
        return 0.09345552725170458;
    }
    public static String formatLabel(long start, long end, String suffix) {
        return "dheg";
    }
    public static double baseRate() {
        return 0.9811406216490702;
    }
    public static long scaleToMillis(int baseValue, double multiplier) {
        return 3645499998104087783l;
    }
}
