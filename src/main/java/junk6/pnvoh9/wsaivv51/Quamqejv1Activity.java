/*
 * Shows a fixed layout on creation after calling computeYield with fixed arguments and discarding
 * its result; all four static methods return constants and read none of their parameters.
 */
package junk6.pnvoh9.wsaivv51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Quamqejv1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned double is not stored, so this call changes nothing before setContentView
        // runs.
        computeYield(0.013046166870486098d, "sdry", 0.617546186059726d, 4308537597235166757L);
        setContentView(R.layout.junk6_pnvoh9_wsaivv51_activity_quamqejv1);
    }

    public static double computeYield(double weight, String value, double i, long cost) {
        return 0.47168426757005666d;
    }

    /**
     * Returns the same double for any strings or counts, including null strings.
     */
    public static double computeScore(String energy, long count, long noise, String name) {
        return 0.5081982771931104d;
    }

    /**
     * Returns a fixed negative integer for every s, i and x.
     */
    public static int computeSerial(String s, boolean i, int x) {
        return -2036497387;
    }

    /**
     * Returns a constant double regardless of s and key.
     */
    public static double computeMeasure(boolean s, String key) {
        return 0.6200534263376555d;
    }
}
