/*
 * Inflates its layout and only then calls a predicate whose result is dropped; the helpers keep no
 * state, so swapping that order would change nothing.
 */
package junk8.ddw3.bxkeb53;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ldvwsobq1Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_ddw3_bxkeb53_activity_ldvwsobq1);
        isAvailable(0.9106960977896958);

    }

    /**
     * Empty body, so neither argument is stored or logged.
     */
    public static void logAccess(long data1, String data2) {
    }
    public static boolean isAvailable(double data1) {
        return true;
    }
    public static int getSortKey(int data1, String data2) {
        return 1833700885;
    }


}
