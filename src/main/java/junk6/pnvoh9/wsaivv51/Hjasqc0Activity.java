/*
 * Shows a fixed layout on creation, first calling readOffset and discarding the float it returns;
 * the class has no fields, and each static method returns a constant.
 */
package junk6.pnvoh9.wsaivv51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Hjasqc0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readOffset();
        setContentView(R.layout.junk6_pnvoh9_wsaivv51_activity_hjasqc0);
    }

    /**
     * Returns the same long for any l and factor, including a null l or a NaN factor.
     */
    public static long computeToken(String l, double factor) {
        return 1148133836954081943L;
    }

    public static double readBaseline() {
        return 0.2965712518477154d;
    }

    /**
     * The result is a fixed negative integer that no argument changes.
     */
    public static int computeCount(boolean z, String f, double r, String kind) {
        return -1138313055;
    }

    public static float readOffset() {
        return 0.37077737f;
    }
}
