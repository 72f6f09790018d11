/*
 * Defines an activity that runs the base onCreate, maps a coordinate through a helper that returns
 * one fixed int for any inputs, drops that value, and inflates its layout.
 */
package junk9.jyvia1.gxunl4;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Qrhnc3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapCoordinate(7419208838201131331L,"oddaqaub",0.41291893f,0.76691335f);
       setContentView(R.layout.junk9_jyvia1_gxunl4_activity_qrhnc3);
    }

    public static int mapCoordinate(long value, String text, float x, float y) {
        return 1160732441;
            }

}
