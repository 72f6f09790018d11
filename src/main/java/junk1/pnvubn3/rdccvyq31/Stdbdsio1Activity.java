/*
 * Inflates one layout in onCreate and only then calls computeCode, whose integer result is thrown
 * away.
 */
package junk1.pnvubn3.rdccvyq31;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Stdbdsio1Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk1_pnvubn3_rdccvyq31_activity_stdbdsio1);
        computeCode(0.4409107F, 0.2774905173354446);
    }

    /**
     * Returns a fixed int for every scale and rate, so moving the call in onCreate changes
     * nothing.
     */
    public static int computeCode(float scale, double rate) {
        return 1887889224;
    }
}
