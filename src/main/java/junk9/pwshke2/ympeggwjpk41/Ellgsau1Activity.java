/*
 * Shows a fixed layout when the activity is created and exposes three static helpers that each
 * return a constant whatever arguments they receive.
 */
package junk9.pwshke2.ympeggwjpk41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ellgsau1Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_pwshke2_ympeggwjpk41_activity_ellgsau1);
    }
    public static long mixLongFloat(float alphaAmount, long sampleTimeMillis, int width, boolean markDirty) {
        return 7644455472721038275L;
    }
    /**
     * Returns the same long whether the flag is true or false.
     */
    public static long pickLongForFlag(boolean serviceEnabled) {
        return 3886188495564082120L;
    }
    public static boolean isEnabledForValues(long sampleTimeMillis, float alphaAmount, int width) {
        return false;
    }
}
