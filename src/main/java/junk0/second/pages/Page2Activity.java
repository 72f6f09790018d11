/*
 * Shows one fixed layout on creation. A static helper returns a fixed long for any inputs.
 */
package junk0.second.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page2Activity extends Activity {
    /**
     * The arguments are not combined, so no overflow can occur, and the result never changes.
     */
    public static long computeLongFromMixed(long input, int count, float scale, long extra) {
        return -3813954394980997385L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_lpd7_palfnfseam58_activity_btwvvdap2);
    }
}
