/*
 * Shows a fixed layout on creation after a computeFactor call whose double result is discarded;
 * every static method returns a constant, and none keeps state.
 */
package junk6.pnvoh9.wsaivv51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Nlpoe5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeFactor(0.36438012f);
        setContentView(R.layout.junk6_pnvoh9_wsaivv51_activity_nlpoe5);
    }

    /**
     * Returns the same float for true and for false.
     */
    public static float computeLevel(boolean flag) {
        return 0.61312705f;
    }

    public static int readTier() {
        return 1144302216;
    }

    /**
     * The amount argument has no effect on the returned double.
     */
    public static double computeFactor(float amount) {
        return 0.5218509282836128d;
    }

    /**
     * Returns one fixed long for any combination of the four parameters.
     */
    public static long computeSpan(boolean s, String flag, double energy, boolean unit) {
        return 4613314524360722636L;
    }
}
