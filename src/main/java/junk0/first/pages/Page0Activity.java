/*
 * Shows one fixed layout when the activity is created. Its two static helpers return constants
 * that depend on none of their arguments and on no state.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page0Activity extends Activity {
    /**
     * Returns the same constant on every call.
     */
    public static double computeDoubleValue() {
        return 0.03390681618994429;
    }

    /**
     * Ignores amount and flag and always returns one fixed long.
     */
    public static long computeLongFromFlag(float amount, boolean flag) {
        return 1502732860618908785L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs first, as Android requires of every override.
        super.onCreate(savedInstanceState);
        computeDoubleValue();
        setContentView(R.layout.junk0_ki9_fviqwhygctseke24_activity_beromy0);
    }
}
