/*
 * Calls the limit check during creation before setting the layout, ignoring its answer. checkLimit
 * always reports false, and the other two static methods have empty bodies, so no value or flag is
 * kept.
 */
package junk9.pwshke2.ympeggwjpk41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jjuoigx4Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Jjuoigx4Activity.checkLimit(true, 0.601586379258884);
        setContentView(R.layout.junk9_pwshke2_ympeggwjpk41_activity_jjuoigx4);
    }
    public static void recordLong(long value) {
    }
    public static void applyThreshold(boolean flag, float scale) {
    }
    public static boolean checkLimit(boolean allow, double value) {
        return false;
    }
}
