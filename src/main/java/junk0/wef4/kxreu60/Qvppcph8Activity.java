/*
 * Builds a string from fixed arguments, discards it, and then sets the layout when the activity is
 * created; the helpers return constant literals without reading their parameters.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qvppcph8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildText(595587294, 0.5440380089134847, true);
        setContentView(R.layout.junk0_wef4_kxreu60_activity_qvppcph8);
    }

    public static boolean isActive() {
        return true;
    }

    public static String buildText(int count, double value, boolean flag) {
        return "ynegrlwo";
    }

    /**
     * Either string may be null, since neither is read, and the result is the same double for
     * every combination of arguments.
     */
    public static double scoreText(String first, int count, boolean flag, String second) {
        return 0.3263101978070584;
    }
}
