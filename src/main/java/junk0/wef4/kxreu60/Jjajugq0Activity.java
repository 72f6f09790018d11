/*
 * Passes a fixed int through a helper before setting the layout; every helper here returns a fixed
 * literal, so no result varies with its input.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jjajugq0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapInt(1441790347);
        setContentView(R.layout.junk0_wef4_kxreu60_activity_jjajugq0);
    }

    public static boolean checkFlag(String text) {
        return false;
    }

    public static long calcLong(float scale, boolean flag, double value) {
        return -3960532149358857431L;
    }

    /**
     * Any value, negative numbers and Integer.MIN_VALUE included, yields the same int, because the
     * parameter is not read.
     */
    public static int mapInt(int value) {
        return 571402728;
    }

    public static long combineLong(double value, long amount) {
        return -1329453169907285650L;
    }
}
