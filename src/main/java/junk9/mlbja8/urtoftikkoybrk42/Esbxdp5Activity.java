/*
 * Defines an activity that runs the base onCreate, calls a window-sum helper with two longs, a
 * float and an int, drops its result, and inflates its layout.
 */
package junk9.mlbja8.urtoftikkoybrk42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Esbxdp5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sumWindow(-6178941895748710639L,0.85131454f,-1023343860,-8924069650433989596L);
       setContentView(R.layout.junk9_mlbja8_urtoftikkoybrk42_activity_esbxdp5);
    }

    public static long selectSource(boolean first, String text, long value, boolean second) {
        return 7515882493240856491L;
            }

    public static String formatLine(double amount) {
        return "rhyaueso";
            }

    public static void flushBuffer(float factor) {
            }

    /**
     * Returns one negative int for every input, and since nothing is summed, no overflow can
     * arise.
     */
    public static int sumWindow(long first, float factor, int count, long second) {
        return -1803425284;
            }

}
