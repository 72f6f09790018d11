/*
 * Shows a fixed layout when created. Its one static helper returns a constant int and takes no
 * input.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page1Activity extends Activity {
    /**
     * Returns the same value on each call.
     */
    public static int computeIntFallback() {
        return 857512024;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_xhtdiqotk1);
    }
}
