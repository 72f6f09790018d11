/*
 * During creation calls matchesPattern with a fixed token and ignores its answer before setting
 * the layout; the method returns false for any tolerance, token or retry count.
 */
package junk9.rtlp6.qmepyy7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ocankl5Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ocankl5Activity.matchesPattern(0.32793307f, "hhkkhalv", -591353638);
        setContentView(R.layout.junk9_rtlp6_qmepyy7_activity_ocankl5);
    }
    public static boolean matchesPattern(float tolerance, String token, int retryCount) {
        return false;
    }
}
