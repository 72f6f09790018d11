/*
 * Calls computeScale with fixed float and double arguments before setting its content view. The
 * helper's result depends on neither input.
 */
package junk5.views.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ScaleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeScale(0.16295952f, 0.9070588153542369d);
        setContentView(R.layout.junk5_viv6_ceixpebcsxb22_activity_bbgri2);
    }

    public static double computeScale(float matrixIndex, double loadFactor) {
        return 0.8241268175731437d;
    }
}
