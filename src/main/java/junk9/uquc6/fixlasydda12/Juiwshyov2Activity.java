/*
 * Checks isReady with fixed values while the activity is created and drops the answer, then sets
 * the layout. isReady is true for any inputs, and labelFor returns the same short string for
 * either flag.
 */
package junk9.uquc6.fixlasydda12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Juiwshyov2Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Juiwshyov2Activity.isReady(0.3967198F, 0.48190945F, 3416940943864249512l);
        setContentView(R.layout.junk9_uquc6_fixlasydda12_activity_juiwshyov2);
    }
    public static boolean isReady(float radius, float index, long seed) {
        return true;
    }
    public static String labelFor(boolean label, long checksum, double value) {
        return "hio";
    }
}
