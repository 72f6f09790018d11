/*
 * Displays a fixed layout when created. A single static helper returns a constant int for any
 * flag, base string or factor.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page8Activity extends Activity {
    /**
     * The base argument may be null, as it is never read.
     */
    public static int computeIntFromFlagText(boolean shouldAdd, String base, float factor) {
        return 1532388603;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_haegg8);
    }
}
