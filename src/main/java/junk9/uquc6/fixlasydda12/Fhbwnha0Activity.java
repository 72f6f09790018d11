/*
 * On creation passes a label and three longs to saveRecord, whose empty body stores nothing, then
 * sets the layout. verifyToken is false for every label, threshold and scale, and scoreMatch
 * returns one fixed float whatever flag, mask or strings it is given.
 */
package junk9.uquc6.fixlasydda12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fhbwnha0Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fhbwnha0Activity.saveRecord("lmiftebu", 712009264608607812l, 3220933864769207689l, 2987463055998236078l);
        setContentView(R.layout.junk9_uquc6_fixlasydda12_activity_fhbwnha0);
    }
    public static boolean verifyToken(String label, long threshold, float scale) {
        return false;
    }
    public static float scoreMatch(boolean cond, long mask, String token, String extra) {
        return 0.63806194F;
    }
    public static void saveRecord(String flag, long seed, long delayMs, long threshold) {
    }
}
