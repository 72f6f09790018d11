/*
 * Sets a fixed layout on creation after passing true to a helper with an empty body.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page5Activity extends Activity {
    /**
     * Does nothing with the flag, so true and false behave alike.
     */
    public static void applyBooleanFlag(boolean flag) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBooleanFlag(true);
        setContentView(R.layout.junk0_ki9_fviqwhygctseke24_activity_evber5);
    }
}
