/*
 * Defines an activity that runs the base onCreate, calls a scoring helper whose fixed float result
 * is dropped, and then inflates its layout.
 */
package junk9.mlbja8.urtoftikkoybrk42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Wtjhmtp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreOf(0.9049423f,"xtslvq",-4190674447813819045L);
       setContentView(R.layout.junk9_mlbja8_urtoftikkoybrk42_activity_wtjhmtp2);
    }

    public static float baseWeight() {
        return 0.20315927f;
            }

    /**
     * Returns the same long for any inputs, so nothing accumulates between calls.
     */
    public static long accumulate(int first, float factor, long value, int second) {
        return 4659470000218717898L;
            }

    public static float scoreOf(float factor, String text, long value) {
        return 0.8617399f;
            }

    /**
     * Always returns false, whatever the factor, text and amount.
     */
    public static boolean isEligible(float factor, String text, double amount) {
                    return false;
                }

    public static void logNotice(String text) {
            }

}
