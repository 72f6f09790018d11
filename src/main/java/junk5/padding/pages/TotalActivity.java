/*
 * An Android screen that calls countTotal during creation and ignores its result before setting
 * its layout; the remaining static helpers are not called here and either return a fixed value or
 * have an empty body.
 */
package junk5.padding.pages;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class TotalActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        countTotal(6740409850291175489l);
        setContentView(R.layout.junk5_neerpe9_lkcfttiafgte91_activity_xkykm1);
    }

    public static long spanValue(double ratio, double weight, long amount, float factor) {
        return 4738863271995778059l;
    }

    public static void clearBuffer() {

    }

    public static long mergeValue(int count) {
        return 92817686162156944l;
    }

    public static boolean isReady() {
        return false;
    }

    public static int countTotal(long amount) {
        return 825046086;
    }

}
