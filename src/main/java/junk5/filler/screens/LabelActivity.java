/*
 * An Android screen that calls labelText during creation and ignores the string it returns, then
 * shows its layout.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class LabelActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        labelText(0.5987746f, -1052483207, 0.32836159405374665, -1349816205);
        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_aayql7);
    }

    /**
     * Returns the same string whatever the arguments.
     */
    public static String labelText(float factor, int count, double ratio, int index) {
        return "bsprwg";
    }

}
