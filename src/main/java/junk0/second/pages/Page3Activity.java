/*
 * Sets a fixed layout, then calls a helper that returns false whatever its four arguments.
 */
package junk0.second.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page3Activity extends Activity {
    /**
     * Neither flag nor ready changes the result, which is always false.
     */
    public static boolean checkMixedFlags(int idx, boolean flag, long num, boolean ready) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_lpd7_palfnfseam58_activity_rsrqnwr3);
        // Called after the layout is set, and it affects nothing.
        checkMixedFlags(503337170, true, 3855830029089197670L, false);
    }
}
