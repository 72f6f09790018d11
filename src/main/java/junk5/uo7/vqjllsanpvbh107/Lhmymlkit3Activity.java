/*
 * Shows one fixed layout on creation after calling a metric helper whose result is discarded. Both
 * static helpers return constants and never read their parameters.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lhmymlkit3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeMetric("jckqqbbe", 0.33991300759157306, true);
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_lhmymlkit3);
    }

    public static float computeSize(String payload, long total) {
        return 0.18998414F;
    }

    public static double computeMetric(String payload, double threshold, boolean flag) {
        return 0.5050474151011523;
    }
}
