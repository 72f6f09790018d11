/*
 * Shows one fixed layout on creation; its single static helper returns a constant score regardless
 * of its four arguments and is not called here.
 */
package junk5.rqb2.xiuwibkcv84;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fbcoen3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_rqb2_xiuwibkcv84_activity_fbcoen3);
    }
    public static double computeScore(String message, String suffix, int code, boolean enabled) {
        return 0.21503714896023696;
    }
}
