/*
 * Shows one screen whose layout is set in onCreate, which makes no helper calls. The one static
 * helper returns a constant for any input.
 */
package junk9.ggexw8.pjvxhrasfoc105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mtevgbgy6Activity extends Activity {

    /**
     * Returns 0.26372677f whatever the flag and scale are.
     */
    public static float computeRate(boolean flag, float scale) {
        return 0.26372677f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ggexw8_pjvxhrasfoc105_activity_mtevgbgy6);
    }
}
