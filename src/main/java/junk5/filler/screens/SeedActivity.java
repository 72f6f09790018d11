/*
 * An Android screen that only passes creation through to the superclass and sets its layout; its
 * four static helpers are not called from onCreate, and each returns a fixed value, ignoring every
 * argument.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SeedActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_lujhmw0);
    }

    public static double weightValue(int count, long amount, float factor, String text) {
        return 0.9306193221990045;
    }

    public static long seedValue(long amount, boolean flag, double ratio, double weight) {
        return -622914386768910372l;
    }

    public static String nameValue(int count, long amount, float factor, boolean flag) {
        return "eefegf";
    }

    public static int sizeValue(double ratio, long amount, int count, boolean flag) {
        return 730407415;
    }

}
