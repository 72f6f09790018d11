/*
 * An Android screen that calls isActive during creation and drops its result before setting its
 * layout; the static helpers each return a fixed value and read no state.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class StatusActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isActive();
        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_txsxf5);
    }

    public static float thresholdValue(float factor) {
        return 0.0014886856f;
    }

    public static float rateValue(String text, long amount, float factor) {
        return 0.10165274f;
    }

    public static String labelValue(int count, float factor, int index) {
        return "ikmtiggdt";
    }

    /**
     * Always false, because no field or argument feeds into it.
     */
    public static boolean isActive() {
        return false;
    }

}
