/*
 * Hashes a fixed string through a helper and then sets the layout when the activity is created;
 * the five helpers return literals or do nothing, whatever their arguments.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Laxsm5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashText("svdpopw");
        setContentView(R.layout.junk0_wef4_kxreu60_activity_laxsm5);
    }

    public static boolean testRange(int first, double value, int second) {
        return false;
    }

    public static boolean invertFlag(boolean flag) {
        return true;
    }

    /**
     * Any text, whether null, empty or long, gives the same int, because the string is never
     * touched.
     */
    public static int hashText(String text) {
        return -16327414;
    }

    public static boolean isReady() {
        return false;
    }

    public static void acceptFloat(float value) {}
}
