/*
 * Defines an activity that runs the base onCreate, calls a stamp helper whose fixed long result is
 * discarded, and then inflates its layout.
 */
package junk9.mlbja8.urtoftikkoybrk42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Byufmbbye6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stampOf(0.90235776f,true);
       setContentView(R.layout.junk9_mlbja8_urtoftikkoybrk42_activity_byufmbbye6);
    }

    public static String captionFor(double amount, long value) {
        return "ihnvn";
            }

    public static String tagFor(String text, int count, long value) {
        return "ilgbydw";
            }

    public static long stampOf(float factor, boolean flag) {
        return 6076711744832652846L;
            }

    /**
     * Returns a negative constant regardless of amount and factor, so a caller that treats it as a
     * length of time gets a value below zero.
     */
    public static long durationOf(double amount, float factor) {
        return -1421582906400815620L;
            }

    public static void renderFrame(double first, double second, String text) {
            }

}
