/*
 * Passes fixed numbers and a string to hashWeights on creation, ignores the long it returns, then
 * sets the layout; hashWeights returns one constant whatever its four arguments are.
 */
package junk9.uquc6.fixlasydda12;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Irrcikkgt4Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Irrcikkgt4Activity.hashWeights(0.41047823F, 0.5323906893060721, "wpinjby", 0.7956204619622793);
        setContentView(R.layout.junk9_uquc6_fixlasydda12_activity_irrcikkgt4);
    }
    public static long hashWeights(float timeoutMillis, double radius, String flag, double delay) {
        return 5699552242598617351l;
    }
}
