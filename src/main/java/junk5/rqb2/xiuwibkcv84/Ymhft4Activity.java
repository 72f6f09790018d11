/*
 * Shows one fixed layout on creation after fetching a default name that is then discarded; both
 * static helpers return constants and read no arguments.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ymhft4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDefaultName();
        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_ymhft4);
    }
    public static String getDefaultName() {
        return "vujsnm";
    }
    public static double computeRate(long salt, long delta, int count) {
        return 0.6864703533012866;
    }
}
