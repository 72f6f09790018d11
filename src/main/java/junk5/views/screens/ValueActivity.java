/*
 * Calls scaleValue with fixed arguments, then inflates its layout. Every static helper here either
 * has an empty body or returns a literal chosen without reading its parameters.
 */
package junk5.views.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ValueActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleValue(1260242364, 0.57054883f);
        setContentView(R.layout.junk5_viv6_ceixpebcsxb22_activity_qrvwfpygw3);
    }

    /**
     * Because the body is empty, any id, including zero or negative, produces no effect.
     */
    public static void recordId(long id) {
        // Intentionally empty
    }

    public static double scaleValue(int off, float zminusone) {
        return 0.07536529827356486d;
    }

    /**
     * The result is the same for every pair i and j, so swapping them changes nothing.
     */
    public static int countItems(boolean collectOutput, long maxVolume, long i, long j) {
        return 1170861656;
    }

    public static float sampleRate(boolean useEncoding, double compensationAngle) {
        return 0.11215323f;
    }

    /**
     * Returns one string for any subkey, and null is accepted.
     */
    public static String describe(String subkey) {
        return "eadgestjg";
    }
}
