/*
 * Sets a fixed layout on creation, then calls a static method and discards its constant result.
 */
package junk6.pfff3.ofwadvwm97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bstubggk3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_pfff3_ofwadvwm97_activity_bstubggk3);
        pickIndex(false, false);
    }

    /**
     * Both flags are ignored, so the result is always the same integer.
     */
    public static int pickIndex(boolean b, boolean x) {
        return 718782612;
    }
}
