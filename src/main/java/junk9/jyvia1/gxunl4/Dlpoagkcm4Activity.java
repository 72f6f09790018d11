/*
 * Defines an activity that runs the base onCreate, calls a scaling helper that returns a fixed
 * double whatever its amount, value and count, ignores that result, and inflates its layout.
 */
package junk9.jyvia1.gxunl4;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Dlpoagkcm4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scaleTotal(0.6141473414849166,6455097893144375260L,1732088626);
       setContentView(R.layout.junk9_jyvia1_gxunl4_activity_dlpoagkcm4);
    }

    public static double scaleTotal(double amount, long value, int count) {
        return 0.7563326022603247;
            }

}
