/*
 * Shows one screen whose layout is set in onCreate. readDelay gives back a fixed long and is
 * called once before the layout is set; applyLimit has an empty body.
 */
package junk9.ggexw8.pjvxhrasfoc105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Tpaevad3Activity extends Activity {

    public static long readDelay() {
        return 7923014672047672573L;
    }

    /**
     * Neither flag nor scale is read.
     */
    public static void applyLimit(boolean flag, float scale) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readDelay();
        setContentView(R.layout.junk9_ggexw8_pjvxhrasfoc105_activity_tpaevad3);
    }
}
