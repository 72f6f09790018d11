/*
 * Calls accumulateTotal with fixed numbers on creation and drops the result before setting its
 * layout. The static helpers take no account of their arguments: lookupCode, accumulateTotal and
 * tokenToLong each give a fixed long, negateCount returns the same negative int for any value, and
 * isWithinRange is always true.
 */
package junk9.rtlp6.qmepyy7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ednmcakk0Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ednmcakk0Activity.accumulateTotal(0.35613054f, 0.58894619201456, 1729019771);
        setContentView(R.layout.junk9_rtlp6_qmepyy7_activity_ednmcakk0);
    }
    public static long lookupCode(boolean enabled, float factor, String key) {
        return 6060496224312805308l;
    }
    public static long accumulateTotal(float ratio, double weight, int bias) {
        return 1263723987147884677l;
    }
    public static int negateCount(int value) {
        return -521091823;
    }
    public static long tokenToLong(String token, double scale, boolean decrypt) {
        return -5369224128795226208l;
    }
    public static boolean isWithinRange(float input, boolean clamp, long maskBits, float targetValue) {
        return true;
    }
}
