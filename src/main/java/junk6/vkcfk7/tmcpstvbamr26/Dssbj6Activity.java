/*
 * Shows a fixed layout on creation, first calling an empty static method; the other two static
 * methods return constants.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Dssbj6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyReset();
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_dssbj6);
    }

    /**
     * Empty body, so the call in onCreate changes nothing.
     */
    public static void applyReset() {
    }

    public static int readCount() {
        return 184512047;
    }

    /**
     * Returns a fixed double whatever seq and stage are.
     */
    public static double computeMean(long seq, long stage) {
        return 0.16104678328120525d;
    }
}
