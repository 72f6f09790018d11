/*
 * Sets a fixed layout after calling a helper that returns a constant int; each of the four static
 * helpers returns one literal and never reads its arguments.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Apxdiook3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The int is discarded, and the layout set next does not depend on it.
        readCount();
        setContentView(R.layout.junk0_wef4_kxreu60_activity_apxdiook3);
    }

    public static float scaleLong(long value) {
        return 0.45359617F;
    }

    public static int readCount() {
        return -2028209105;
    }

    public static boolean testValues(float scale, double value, long amount) {
        return true;
    }

    public static float measureFloat(boolean first, boolean second, long amount) {
        return 0.1538688F;
    }
}
