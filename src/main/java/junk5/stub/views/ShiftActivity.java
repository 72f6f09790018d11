/*
 * An Android screen whose creation calls applyShift, which has an empty body, and then sets its
 * layout; limitValue is not called here and returns a fixed double.
 */
package junk5.stub.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ShiftActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyShift(0.009478559739009795, -2277467047288648629l);
        setContentView(R.layout.junk5_qdq8_phwex101_activity_mqimeglai6);
    }

    public static double limitValue(long amount, String text, String label) {
        return 0.6666179810033367;
    }

    public static void applyShift(double ratio, long amount) {

    }

}
