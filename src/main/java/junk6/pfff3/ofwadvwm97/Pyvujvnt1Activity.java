/*
 * Shows a fixed layout on creation after calling computeWeight and discarding its value; none of
 * the four static methods uses its inputs, and they share no state.
 */
package junk6.pfff3.ofwadvwm97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pyvujvnt1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeight(false, 0.985925022185253d, 3050002279027694856L);
        setContentView(R.layout.junk6_pfff3_ofwadvwm97_activity_pyvujvnt1);
    }

    public static boolean checkEnabled(double k, float weight) {
        return false;
    }

    /**
     * Returns a constant float; neither the long weight nor the other arguments reach the result.
     */
    public static float computeWeight(boolean s, double f, long weight) {
        return 0.7833048f;
    }

    public static float computeRate(boolean s, int seq) {
        return 0.26146394f;
    }

    /**
     * Reads none of its arguments, so null strings are accepted.
     */
    public static void applyOptions(boolean c, int level, String a, String stamp) {
    }
}
