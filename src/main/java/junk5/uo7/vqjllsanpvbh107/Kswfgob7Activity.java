/*
 * Shows one fixed layout on creation after calling a timestamp helper. Its static helpers return
 * constants regardless of input, and clearBuffer has an empty body, so nothing here keeps or
 * changes state.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kswfgob7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTimestamp(0.8426987118458381);
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_kswfgob7);
    }
    public static long computeDuration(boolean visible, long index, float factor) {
        return 4391638653237644412L;
    }
    public static long computeTimestamp(double threshold) {
        return 7980955397798857677L;
    }
    public static void clearBuffer() {}
    /**
     * Gives the same int for any text, null included, and any weight.
     */
    public static int computeHash(String text, long weight) {
        return -735466057;
    }
    public static double computeYield(long weight, float delta, String score) {
        return 0.8532951515327148;
    }
}
