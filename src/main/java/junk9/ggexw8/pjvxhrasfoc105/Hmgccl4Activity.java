/*
 * Shows one screen whose layout is set in onCreate, after a single call to computeRatio, whose
 * result depends on none of its arguments.
 */
package junk9.ggexw8.pjvxhrasfoc105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hmgccl4Activity extends Activity {

    /**
     * Returns 0.30747324f for any seed, ratio, offset and flag.
     */
    public static float computeRatio(long seed, double ratio, long offset, boolean flag) {
        return 0.30747324f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRatio(4885400867820983900L, 0.3493173004851309, 7298677785209457571L, false);
        setContentView(R.layout.junk9_ggexw8_pjvxhrasfoc105_activity_hmgccl4);
    }
}
