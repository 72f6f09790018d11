/*
 * Shows one fixed layout on creation, first calling a static check that returns false for any
 * input.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ioaohgp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned false is discarded, so the layout is set either way.
        checkState(-1821063908, true, 0.30524236F, 6381601475913380176L);
        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_ioaohgp2);
    }

    public static boolean checkState(int total, boolean flag, float factor, long offset) {
        return false;
    }

}
