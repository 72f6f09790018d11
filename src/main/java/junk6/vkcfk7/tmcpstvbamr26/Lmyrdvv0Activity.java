/*
 * Shows a fixed layout on creation after calling computeTotal with two long constants and dropping
 * its result.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Lmyrdvv0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTotal(-5464909263613700706L, 3433568802625964373L);
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_lmyrdvv0);
    }

    /**
     * Returns a fixed negative long, and since v and mass are never combined, no overflow can
     * occur.
     */
    public static long computeTotal(long v, long mass) {
        return -8754600463522724543L;
    }

    /**
     * Returns the same string on every call.
     */
    public static String buildName() {
        return "feeooojpdj";
    }
}
