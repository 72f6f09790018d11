/*
 * Sets a fixed layout on creation and then calls the static long combiner, whose result is
 * discarded. The other static helpers ignore their inputs: each returns one constant, and
 * resetState does nothing.
 */
package junk9.pwshke2.ympeggwjpk41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gufflj0Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_pwshke2_ympeggwjpk41_activity_gufflj0);
        // The returned long is not stored, so this call changes no state.
        Gufflj0Activity.combineLongs(9222089470419108769l, 8707513172995334231l);
    }
    public static void resetState() {
    }
    public static long hashStringToLong(String key, double threshold, long seed) {
        return -2513347062874666895l;
    }
    public static long combineLongs(long delta, long seed) {
        return 7245113798319555466l;
    }
    public static float scaleFloat(float input) {
        return 0.6634487F;
    }
    public static int countChars(String text) {
        return 1372145138;
    }
}
