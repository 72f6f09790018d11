/*
 * Inflates its layout after a call to an empty static method; the other helpers return literals
 * without reading their arguments and keep no shared state.
 */
package junk7.wb9.vvsby93;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jdrfwt0Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // updateState has an empty body, so passing false or true makes no difference.
        updateState(false);
        setContentView(R.layout.junk7_wb9_vvsby93_activity_jdrfwt0);

    }

    public static boolean checkFormat(String data1, float data2, int data3) {
        return false;
    }
    public static void updateState(boolean data1) {
    }
    public static long computeWeight(float data1, float data2, float data3, boolean data4) {
        return 8404671909620000647L;
    }
    public static boolean isEnabled() {
        return true;
    }
    /**
     * Either string may be null, since neither is read.
     */
    public static String buildLabel(String data1, String data2) {
        return "ytpvy";
    }


}
