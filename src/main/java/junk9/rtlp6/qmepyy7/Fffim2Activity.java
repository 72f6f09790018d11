/*
 * Invokes adjustIndex with fixed inputs while the activity is being created and ignores the int it
 * returns, then sets the layout. buildKey and measureFactor likewise return one string and one
 * float no matter what priority, checksum or flags are passed.
 */
package junk9.rtlp6.qmepyy7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fffim2Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fffim2Activity.adjustIndex(1884229273, 0.5493716930431556, -5360293000174894683l);
        setContentView(R.layout.junk9_rtlp6_qmepyy7_activity_fffim2);
    }
    public static int adjustIndex(int maxValue, double decayFactor, long marker) {
        return 1282218193;
    }
    public static String buildKey(int priority, long headerValue, long checksum) {
        return "waykfpajtd";
    }
    public static float measureFactor(boolean markDirty, float scaleValue, boolean valid) {
        return 0.058849275F;
    }
}
