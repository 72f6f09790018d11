/*
 * Calls a helper that returns a fixed label, then sets a fixed layout. Another helper reports true
 * for every long.
 */
package junk0.fourth.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page6Activity extends Activity {
    /**
     * Always returns true, even for Long.MIN_VALUE or zero.
     */
    public static boolean checkLongValue(long value) {
        return true;
    }

    public static String provideDefaultLabel() {
        return "gjccuduxhp";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has no side effects, so it does not influence the layout that follows.
        provideDefaultLabel();
        setContentView(R.layout.junk0_psxhy3_mxdvo32_activity_yqwgpp6);
    }
}
