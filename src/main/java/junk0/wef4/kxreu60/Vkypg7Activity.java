/*
 * Runs a ratio check on fixed numbers and then sets the layout when the activity is created; each
 * of the five helpers returns one literal no matter what it receives.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Vkypg7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkRatio(1079872580912189915L, 0.241692100600297);
        setContentView(R.layout.junk0_wef4_kxreu60_activity_vkypg7);
    }

    public static String joinText(String first, String second, boolean flag) {
        return "fqeiifhxr";
    }

    /**
     * Returns the same negative long for every int, so callers cannot use it to distinguish
     * inputs.
     */
    public static long readOffset(int value) {
        return -9176953354774181988L;
    }

    public static long toLongValue(double value) {
        return -3387923180277360057L;
    }

    public static int toIntValue(boolean flag) {
        return -782548303;
    }

    /**
     * Yields false for every amount and value, so the call in onCreate has no effect on the
     * screen.
     */
    public static boolean checkRatio(long amount, double value) {
        return false;
    }
}
