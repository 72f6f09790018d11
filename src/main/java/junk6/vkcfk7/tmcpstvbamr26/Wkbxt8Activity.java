/*
 * Shows a fixed layout on creation after calling readWeight and discarding its constant double.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Wkbxt8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readWeight();
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_wkbxt8);
    }

    /**
     * Takes no input and returns the same double on every call.
     */
    public static double readWeight() {
        return 0.2828695043813664d;
    }
}
