/*
 * Builds a summary from fixed arguments, discards it, and then sets the layout when the activity
 * is created; the five helpers return constants or do nothing, whatever they receive.
 */
package junk0.xcgw1.oslkricetuoma11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lpvji3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildSummary(0.4661432755563577, false, 717960894174112539L, "ogwvcdekfv");
        setContentView(R.layout.junk0_xcgw1_oslkricetuoma11_activity_lpvji3);
    }

    public static double calcRatio(int count, long amount) {
        return 0.9352606224953035;
    }

    public static String formatValue(int count, double value) {
        return "ksyk";
    }

    /**
     * Has an empty body and no parameters, so calling it changes nothing.
     */
    public static void runNoop() {}

    public static boolean checkSample(String text, long amount, int count, float scale) {
        return true;
    }

    /**
     * The same string comes back for any value, flag, amount and text, including a null text.
     */
    public static String buildSummary(double value, boolean flag, long amount, String text) {
        return "laea";
    }
}
