/*
 * Shows its layout first and then calls checkLimit, which reports true for any count and
 * threshold. Each remaining static either returns a constant or does nothing, and no fields are
 * shared between them.
 */
package junk1.se8.adekucfakqjgw67;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Uklslypsa2Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_se8_adekucfakqjgw67_activity_uklslypsa2);
        checkLimit(1347421341, 0.6871150637445954);
    }

    /**
     * Returns one constant whatever limit, rate or flag is given.
     */
    public static double computeTotal(float limit, boolean enabled, double rate, java.lang.String flag) {
        return 0.45664743228758187;
    }

    /**
     * The id is fixed and does not vary with seed or mode.
     */
    public static long fetchId(long seed, java.lang.String mode) {
        return 3233405973186755840L;
    }

    public static boolean checkLimit(int count, double threshold) {
        return true;
    }

    /**
     * Always false, the opposite of checkLimit's fixed answer.
     */
    public static boolean isActive() {
        return false;
    }

    /**
     * Empty body; the class declares no fields to clear.
     */
    public static void clearCache() {
    }
}
