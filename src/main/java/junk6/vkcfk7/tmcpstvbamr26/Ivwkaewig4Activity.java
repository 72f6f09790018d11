/*
 * Shows a fixed layout on creation after calling readLimit and discarding its constant double;
 * each of the other static methods returns a constant.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ivwkaewig4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readLimit();
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_ivwkaewig4);
    }

    /**
     * Always true.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Returns a fixed long; the string c is never read, so null is accepted.
     */
    public static long computeSeed(String c) {
        return 9135878072716473899L;
    }

    public static double readLimit() {
        return 0.682398574569444d;
    }

    /**
     * Returns the same double for all four combinations of k and t.
     */
    public static double computeBlend(boolean k, boolean t) {
        return 0.7079186607128072d;
    }
}
