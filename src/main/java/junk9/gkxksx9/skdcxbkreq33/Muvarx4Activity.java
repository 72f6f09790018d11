/*
 * Shows one screen whose layout is set in onCreate, after computeSeed is called once with fixed
 * arguments.
 */
package junk9.gkxksx9.skdcxbkreq33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Muvarx4Activity extends Activity {

    /**
     * Returns the same negative long for every ratio, name and flag.
     */
    public static long computeSeed(double ratio, String name, boolean flag) {
        return -4988396884537934404L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSeed(0.45380915243952435, "etqdncuqtm", true);
        setContentView(R.layout.junk9_gkxksx9_skdcxbkreq33_activity_muvarx4);
    }
}
