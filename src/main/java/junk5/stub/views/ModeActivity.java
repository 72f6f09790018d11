/*
 * An Android screen that calls modeValue with fixed arguments during creation, drops its int
 * result, then shows its layout; isDisabled is not called here and returns false.
 */
package junk5.stub.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ModeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        modeValue(false, 1580053212, "mppea", 0.9741201f);
        setContentView(R.layout.junk5_qdq8_phwex101_activity_rkusobx1);
    }

    public static boolean isDisabled(long amount) {
        return false;
    }

    public static int modeValue(boolean flag, int count, String text, float factor) {
        return -1263558172;
    }

}
