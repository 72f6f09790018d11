/*
 * Sets up a single-screen activity: onCreate calls buildLabel, drops the returned string, then
 * inflates its layout.
 */
package junk1.pnvubn3.rdccvyq31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Rslkg3Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(5180508567648742842L, 0.6782101F, true, true);

        setContentView(R.layout.junk1_pnvubn3_rdccvyq31_activity_rslkg3);
    }

    /**
     * Always returns the same literal string, and the id, weight and both flags are never read.
     */
    public static java.lang.String buildLabel(long id, float weight, boolean enabled, boolean verbose) {
        return "wcwncgrb";
    }
}
