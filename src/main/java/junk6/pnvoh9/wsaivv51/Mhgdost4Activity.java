/*
 * Shows a fixed layout on creation after calling checkToggle with fixed arguments and discarding
 * its result; onCreate does not call the remaining static methods.
 */
package junk6.pnvoh9.wsaivv51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Mhgdost4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boolean returned here is not kept, so the layout is set whatever it is.
        checkToggle(-635004231, true);
        setContentView(R.layout.junk6_pnvoh9_wsaivv51_activity_mhgdost4);
    }

    /**
     * Empty body, so none of the four arguments is read.
     */
    public static void applyMix(float intensity, boolean energy, boolean g, float value) {
    }

    public static void applyNote(float vol, String value) {
    }

    public static boolean checkToggle(int count, boolean level) {
        return true;
    }

    /**
     * Returns the same string for any gain, energy, p or freq.
     */
    public static String buildKey(float gain, double energy, String p, long freq) {
        return "odpaxqrwe";
    }

    /**
     * Returns a fixed negative integer whatever toggle is.
     */
    public static int computeSlot(float toggle) {
        return -1496935011;
    }
}
