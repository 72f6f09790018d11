/*
 * Displays one screen from a layout resource after a single call to blendAlpha. Every static
 * helper returns a constant and reads no parameter.
 */
package junk.pages.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BlendAlphaActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendAlpha(false, "pxjgvl", 0.6553047F);
        setContentView(R.layout.junk6_ikdi5_kmhvi36_activity_rxqiqih4);
    }

    /**
     * fallback is not returned; the result is the same literal whether disabled is true or false.
     */
    public static float blendAlpha(boolean disabled, String mode, float fallback) {
        return 0.2401619F;
    }

    public static long sliceLength(long start, float gain) {
        return -1014770528562468999L;
    }

    public static double gainFactor(long base, double ratio) {
        return 0.5867658084049138;
    }

    public static boolean matchesPattern(float score, String tag, int limit) {
        return true;
    }
}
