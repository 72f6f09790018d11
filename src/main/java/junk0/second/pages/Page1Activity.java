/*
 * Sets a fixed layout after one helper call. The four static helpers return constants, two of them
 * always false, and none reads its arguments.
 */
package junk0.second.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page1Activity extends Activity {
    /**
     * Returns the same int whatever the flag, text or value, and null text is accepted.
     */
    public static int computeIntFromFlagText(boolean flag, String text, long value) {
        return -1057820700;
    }

    /**
     * Returns one literal regardless of the four numbers.
     */
    public static String provideDoubleText(double amount, int count, double factor, int extra) {
        return "ntpqtd";
    }

    /**
     * Always returns false, even when base is true.
     */
    public static boolean checkBooleanText(boolean base, String label, double amount) {
        return false;
    }

    /**
     * Always returns false for any pair of floats.
     */
    public static boolean checkFloatPair(float a, float b, long c) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Affects no state before the layout is inflated.
        computeIntFromFlagText(false, "nkxr", 2636452093462722198L);
        setContentView(R.layout.junk0_lpd7_palfnfseam58_activity_eahbldh1);
    }
}
