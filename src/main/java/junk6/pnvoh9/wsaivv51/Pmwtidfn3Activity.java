/*
 * Shows a fixed layout on creation after calling readRatio and dropping its constant double; each
 * of the other static methods either returns a constant or does nothing.
 */
package junk6.pnvoh9.wsaivv51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pmwtidfn3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRatio();
        setContentView(R.layout.junk6_pnvoh9_wsaivv51_activity_pmwtidfn3);
    }

    /**
     * Empty body, so stage and cost have no effect.
     */
    public static void applyInterval(double stage, long cost) {
    }

    /**
     * Returns false for every value of s and unit.
     */
    public static boolean checkRange(double s, boolean unit) {
        return false;
    }

    /**
     * Returns a fixed double; key may be null with no effect.
     */
    public static double computeAmount(float gain, String key) {
        return 0.08585221776736518d;
    }

    /**
     * The result stays constant regardless of speed, energy or t.
     */
    public static float computeMargin(float speed, double energy, boolean t) {
        return 0.8822927f;
    }

    public static double readRatio() {
        return 0.14013107362268873d;
    }
}
