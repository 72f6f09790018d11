/*
 * Sets one fixed layout on creation, then calls a level helper. All four static helpers ignore
 * their parameters: three return constants and applyConfig does nothing.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Uhbyffgnb6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_uhbyffgnb6);
        // This runs after setContentView, but it returns a constant that is discarded, so the
        // order has no effect.
        computeLevel(-545209241, 340787790, 0.08266491204233617, 0.1835385F);
    }
    public static float computeLevel(int limit, int offset, double radius, float factor) {
        return 0.8739834F;
    }
    public static void applyConfig(String payload, double factor, boolean visible) {}
    public static long computeTotal(float ratio, double delta, int limit, long score) {
        return 5110608597985408075L;
    }
    public static String normalizeText(String text) {
        return "scuvvxavfe";
    }
}
