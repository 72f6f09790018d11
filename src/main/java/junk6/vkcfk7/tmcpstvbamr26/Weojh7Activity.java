/*
 * Shows a fixed layout on creation after calling buildPrefix and dropping its string.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Weojh7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildPrefix(0.6598165f);
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_weojh7);
    }

    /**
     * Returns the same string for any sigma.
     */
    public static String buildPrefix(float sigma) {
        return "njd";
    }

    /**
     * Returns true for any m, including null, because m is never read.
     */
    public static boolean checkPrefix(String m) {
        return true;
    }
}
