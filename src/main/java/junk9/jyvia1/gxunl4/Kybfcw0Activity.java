/*
 * Defines an activity that runs the base onCreate, calls a describer that returns a fixed string
 * for any level, discards it, and inflates its layout.
 */
package junk9.jyvia1.gxunl4;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Kybfcw0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeLevel(0.19950002f);
       setContentView(R.layout.junk9_jyvia1_gxunl4_activity_kybfcw0);
    }

    public static String describeLevel(float level) {
        return "hqn";
            }

}
