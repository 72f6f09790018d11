/*
 * An Android screen that calls scaleValue during creation, ignores the float it returns, and then
 * sets its layout; offsetValue also returns a constant and ignores its inputs.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ScaleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scaleValue();
        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_kgbny8);
    }

    public static long offsetValue(double ratio, long amount) {
        return -8044664767479555271l;
    }

    public static float scaleValue() {
        return 0.003819406f;
    }

}
