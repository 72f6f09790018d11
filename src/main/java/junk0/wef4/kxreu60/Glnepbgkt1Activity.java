/*
 * Calls one of five constant-returning helpers when the activity is created, then sets a fixed
 * layout; none of the helpers reads its arguments or keeps any state.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Glnepbgkt1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readNumber();
        setContentView(R.layout.junk0_wef4_kxreu60_activity_glnepbgkt1);
    }

    public static String readLabel() {
        return "yae";
    }

    /**
     * Returns the same literal for any pair of ints and any text, so a null text is accepted
     * without error.
     */
    public static String formatText(int first, int second, String text) {
        return "qjofppsit";
    }

    public static double calcDouble(long first, double value, long second, long third) {
        return 0.5581713085577192;
    }

    public static int readCode() {
        return -813718794;
    }

    public static int readNumber() {
        return 828899368;
    }
}
