/*
 * Checks a fixed string and then sets a fixed layout when the activity is created; the static
 * helpers ignore their inputs and return constants or nothing.
 */
package junk0.rscf8.srhgfey96;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qddoofhsl1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchesText("ylpkm");
        setContentView(R.layout.junk0_rscf8_srhgfey96_activity_qddoofhsl1);
    }

    public static void logMessage(double value, String text) {}

    public static boolean isEnabled(long value, boolean flag) {
        return false;
    }

    /**
     * Gives false for any text, including null or empty, since the argument is never read.
     */
    public static boolean matchesText(String text) {
        return false;
    }
}
