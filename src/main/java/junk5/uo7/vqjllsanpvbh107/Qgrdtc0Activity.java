/*
 * Shows one fixed layout on creation after a match check. The value-returning helpers give
 * constants for any input, and the two void helpers have empty bodies.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qgrdtc0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isMatch returns true for any offset and message; the result is dropped.
        isMatch(0.90895486F, "mgyfjrroba");
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_qgrdtc0);
    }
    public static String buildSummary(String message, double rate, float delta, boolean visible) {
        return "tqkedt";
    }
    public static boolean isMatch(float offset, String message) {
        return true;
    }
    public static float computeWeightValue(String description, int index, int total) {
        return 0.57979864F;
    }
    public static void applyAdjustment(int limit, int code, int index, double count) {}
    public static void logEvent(String payload, int score) {}
}
