/*
 * Defines an activity that calls the base onCreate, converts an int through a helper that returns
 * a fixed negative long whatever the input, drops that value, and inflates its layout.
 */
package junk9.jgeuou0.nflrcihmfhq83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Ilxijh3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toTicks(350577576);
       setContentView(R.layout.junk9_jgeuou0_nflrcihmfhq83_activity_ilxijh3);
    }

    public static long toTicks(int value) {
        return -468234656938947312L;
            }

    public static float unitFactor() {
        return 0.31831497f;
            }

}
