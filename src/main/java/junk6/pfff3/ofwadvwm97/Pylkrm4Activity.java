/*
 * Displays a fixed layout after onCreate calls a string-building method and drops its result; none
 * of the three static methods reads its parameters.
 */
package junk6.pfff3.ofwadvwm97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pylkrm4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(false, 0.7172002067262493d, "satrgg", 0.04562318855924319d);
        setContentView(R.layout.junk6_pfff3_ofwadvwm97_activity_pylkrm4);
    }

    /**
     * Returns the same string for any combination of arguments, including a null s.
     */
    public static String buildLabel(boolean b, double c, String s, double m) {
        return "ejaritje";
    }

    public static float scaleRatio(double c) {
        return 0.6732048f;
    }

    /**
     * Empty body, so calling it changes no state.
     */
    public static void applyConfig(float n, String value, double v, boolean flag) {
    }
}
