/*
 * onCreate only sets a fixed layout and does not call the single static method.
 */
package junk6.vkcfk7.tmcpstvbamr26;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Smtjol1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_vkcfk7_tmcpstvbamr26_activity_smtjol1);
    }

    /**
     * Empty body, so n may be null, and cap and q have no effect.
     */
    public static void applyBounds(String n, double cap, double q) {
    }
}
