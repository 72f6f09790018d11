/*
 * An Android screen that only passes creation through to the superclass and sets its layout; none
 * of its static helpers are invoked here, and each either does nothing or returns a constant.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TimerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_uvfikpnpy3);
    }

    public static void resetTimer(long amount) {

    }

    public static int offsetIndex(float factor, boolean flag, long amount, String text) {
        return -632266046;
    }

    public static String titleValue(int count, float factor) {
        return "qiwsh";
    }

    public static float gainValue(long amount, boolean flag, boolean enabled) {
        return 0.82257646f;
    }

}
