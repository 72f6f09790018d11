/*
 * Shows a fixed layout, then calls a helper that returns a constant long.
 */
package junk0.third.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page1Activity extends Activity {
    /**
     * The level argument is never read, so the negative value passed by onCreate needs no
     * handling.
     */
    public static long computeLongFromIndex(int level) {
        return -2233247881195719317L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_num7_suexcervwi80_activity_werbqrx1);
        // Runs after layout inflation and alters nothing.
        computeLongFromIndex(-2048629215);
    }
}
