/*
 * Shows a fixed layout on creation after a computeStamp call whose long result is dropped; neither
 * static method reads its inputs.
 */
package junk6.pfff3.ofwadvwm97;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Qqcjr0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeStamp(0.03280470628435206d, -1958738232429504218L, -929883999);
        setContentView(R.layout.junk6_pfff3_ofwadvwm97_activity_qqcjr0);
    }

    /**
     * Always false, whatever the id, flags or float.
     */
    public static boolean checkFlags(int id, boolean s, boolean count, float d) {
        return false;
    }

    /**
     * Returns one fixed long for every input, including a negative val or id.
     */
    public static long computeStamp(double amount, long val, int id) {
        return 7029299718455595759L;
    }
}
