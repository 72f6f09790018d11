/*
 * Shows one fixed layout on creation, after calling a static method with an empty body; the other
 * static method returns the same integer for every input.
 */
package junk6.pfff3.ofwadvwm97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Aumrb2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLevel(0.6817646351459964d);
        setContentView(R.layout.junk6_pfff3_ofwadvwm97_activity_aumrb2);
    }

    /**
     * Returns a constant no matter what x and s are, including a null s.
     */
    public static int computeCode(double x, String s) {
        return 534178882;
    }

    public static void applyLevel(double l) {
    }
}
