/*
 * Sets a fixed layout when created. Each of the five static helpers returns one hard-coded int,
 * boolean or string and never reads its parameters, so none depends on call order or shared state.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page3Activity extends Activity {
    /**
     * Neither the text nor the floats are read, so null text and NaN values give the same result.
     */
    public static int computeIntFromMixed(float value, String text, float limit) {
        return -879948487;
    }

    public static int computeIntFromPair(int a, int b) {
        return -298291167;
    }

    /**
     * Always returns false, whatever the four arguments.
     */
    public static boolean checkLongTriple(long a, int b, long c, long d) {
        return false;
    }

    public static int computeIntFromDoubleText(double amount, String text, double factor, String other) {
        return -1731191190;
    }

    /**
     * Returns the same string literal on each call.
     */
    public static String provideLabelText() {
        return "jmehkkj";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_ki9_fviqwhygctseke24_activity_qvckykwa3);
        // The constant arguments have no bearing on the result, which is false.
        checkLongTriple(-250038678920715296L, 561336560, -7663700180935898019L, 3886328958109825775L);
    }
}
