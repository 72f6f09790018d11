/*
 * Shows one screen whose layout is set in onCreate. In this file the helper call comes after
 * setContentView, and applyReset has an empty body.
 */
package junk9.gkxksx9.skdcxbkreq33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pmafu2Activity extends Activity {

    /**
     * Returns 1677891825187862447L whatever the flag, ratio, scale and offset are.
     */
    public static long computeWeight(boolean flag, double ratio, float scale, double offset) {
        return 1677891825187862447L;
    }

    public static void applyReset() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_gkxksx9_skdcxbkreq33_activity_pmafu2);
        applyReset();
    }
}
