/*
 * Displays one screen from a layout resource after one call to seedFrom. Each static helper
 * returns a fixed literal, so its parameters have no bearing on the result.
 */
package junk.pages.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SeedFromActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seedFrom(0.071591735F, 2037730420, 0.63776153F, 0.50153285F);
        setContentView(R.layout.junk6_ikdi5_kmhvi36_activity_wdwhir7);
    }

    public static long seedFrom(float score, int step, float factor, float ratio) {
        return 8557287503465490138L;
    }

    public static double scaleBy(double score, String flag) {
        return 0.6549808208766579;
    }

    public static long baseTicks() {
        return -7636540401019435887L;
    }

    public static int bucketOf(long target) {
        return -1313083364;
    }

    /**
     * hidden and count do not influence the threshold; every call yields the same float.
     */
    public static float thresholdFor(int offset, boolean hidden, long count) {
        return 0.87585294F;
    }
}
