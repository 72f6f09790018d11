/*
 * Sets one fixed layout on creation. Its static helpers either return constants or do nothing,
 * whatever arguments they get, a null label included.
 */
package junk0.first.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Page2Activity extends Activity {
    /**
     * The label is never read, so null is accepted.
     */
    public static int computeIntForLabel(int value, String label) {
        return 1663055073;
    }

    public static long computeLongForLabel(float amount, String label) {
        return -8262256211321069528L;
    }

    /**
     * The body is empty, and no argument is inspected.
     */
    public static void applyFloatFlag(float value, boolean flag) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call returns a fixed int and touches no state before the layout is set.
        computeIntForLabel(-1263072933, "xcxj");
        setContentView(R.layout.junk0_ki9_fviqwhygctseke24_activity_agrcvfcqf2);
    }
}
