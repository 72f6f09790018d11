/*
 * Shows a fixed layout on creation after calling readVersion and discarding its integer; onCreate
 * calls none of the other static methods, and each of them returns a constant.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pnyxwxv2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readVersion();
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_pnyxwxv2);
    }

    /**
     * Returns one negative long whatever t and acc are.
     */
    public static long computeOffset(boolean t, float acc) {
        return -5826818162605905545L;
    }

    /**
     * Returns a fixed negative long for any stage.
     */
    public static long computeBudget(double stage) {
        return -6019179428515621447L;
    }

    /**
     * Returns a fixed string without reading the double flag.
     */
    public static String buildHeader(double flag) {
        return "oiwdapt";
    }

    public static int readVersion() {
        return 1816422508;
    }
}
