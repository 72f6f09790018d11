/*
 * Shows one fixed layout on creation after calling a static reset helper whose body is empty, so
 * the call changes no state.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fvkdf8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState(false);
        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_fvkdf8);
    }
    public static void resetState(boolean flag) {}
}
