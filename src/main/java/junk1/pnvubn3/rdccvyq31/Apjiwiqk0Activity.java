/*
 * Shows one fixed layout when the activity is created, after calling a static check whose result
 * is not kept.
 */
package junk1.pnvubn3.rdccvyq31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Apjiwiqk0Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled("vmtvrcahbt", 8196543785764998920L, false);

        setContentView(R.layout.junk1_pnvubn3_rdccvyq31_activity_apjiwiqk0);
    }

    /**
     * Ignores all three arguments and returns true on every call.
     */
    public static boolean isEnabled(java.lang.String s, long value, boolean isDebug) {
        return true;
    }
}
