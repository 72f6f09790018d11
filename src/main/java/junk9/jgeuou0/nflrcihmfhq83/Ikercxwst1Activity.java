/*
 * Defines an activity that calls the base onCreate, then a match test whose boolean result is
 * dropped, then inflates its layout.
 */
package junk9.jgeuou0.nflrcihmfhq83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Ikercxwst1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMatch(true,2761707878088119350L,false,0.06555055534627541);
       setContentView(R.layout.junk9_jgeuou0_nflrcihmfhq83_activity_ikercxwst1);
    }

    public static int sumScore(float factor, double first, double second, int count) {
        return -798152148;
            }

    public static long findIndex(int count, float factor) {
        return -8327740082021743529L;
            }

    public static String formatPrice(double amount, float factor) {
        return "tqq";
            }

    /**
     * Returns the same long for every seed, so its output never varies with the seed.
     */
    public static long mixSeed(long seed, double amount) {
        return 6795888492057715022L;
            }

    /**
     * Always yields true, because it reads neither flag, the value nor the amount.
     */
    public static boolean isMatch(boolean first, long value, boolean second, double amount) {
        return true;
            }

}
