/*
 * Defines an activity that runs the base onCreate, calls a weighing helper that returns a fixed
 * double for any flag and text, ignores the result, and inflates its layout.
 */
package junk9.mlbja8.urtoftikkoybrk42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Aerfyfcj0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weighValue(false,"waibny");
       setContentView(R.layout.junk9_mlbja8_urtoftikkoybrk42_activity_aerfyfcj0);
    }

    public static double weighValue(boolean flag, String text) {
        return 0.7843036798687174;
            }

    public static String encodeKey(long value, String text) {
        return "nfvvx";
            }

    /**
     * The body is empty, so nothing is recorded.
     */
    public static void logEvent(String text, int count, boolean flag) {
            }

}
