/*
 * Calls parseRate on a fixed string during creation and discards the float, which is the same for
 * any input, before setting the layout.
 */
package junk9.uquc6.fixlasydda12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fpayla1Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fpayla1Activity.parseRate("ojv");
        setContentView(R.layout.junk9_uquc6_fixlasydda12_activity_fpayla1);
    }
    public static float parseRate(String flag) {
        return 0.81911373F;
    }
}
