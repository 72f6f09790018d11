/*
 * Calls showNotice with fixed arguments while being created, then inflates its layout; showNotice
 * has an empty body, so nothing is shown by it. The remaining static helpers return constants
 * regardless of input: validateInputs is always true and the int and long helpers each give one
 * fixed number.
 */
package junk9.rtlp6.qmepyy7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bpbipcwd1Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bpbipcwd1Activity.showNotice(true, "dwouvbhc", 0.9555688805809727);
        setContentView(R.layout.junk9_rtlp6_qmepyy7_activity_bpbipcwd1);
    }
    public static boolean validateInputs(float ratio, int index, int count, boolean force) {
        return true;
    }
    public static int encodeSelection(int groupId, String itemId, double amount, boolean active) {
        return 884068799;
    }
    public static void showNotice(boolean verbose, String message, double scale) {
    }
    public static int sumScores(float multiplier, float bias) {
        return 1983321842;
    }
    public static long defaultTimeout() {
        return -979334565379997920l;
    }
}
