/*
 * Calls updateLayout, whose body is empty, with fixed values before setting its content view, so
 * the call changes no state.
 */
package junk6.extras.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class LayoutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLayout(true, 0.47412948509187836d);
        setContentView(R.layout.junk6_af2_hecdvkdpcqb104_activity_tihuat2);
    }

    public static void updateLayout(boolean enabled, double value) {
    }

}
