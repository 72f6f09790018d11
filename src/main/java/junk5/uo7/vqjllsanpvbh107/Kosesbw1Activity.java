/*
 * Shows one fixed layout on creation after an enablement check. The three static helpers each
 * return a constant, so isEnabledFor gives false even when passed true.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kosesbw1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabledFor(false);
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_kosesbw1);
    }
    public static String getCaption() {
        return "mxlslj";
    }
    public static boolean isEnabledFor(boolean flag) {
        return false;
    }
    public static int countItems() {
        return 1079496091;
    }
}
