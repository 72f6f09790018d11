/*
 * Inflates the layout first and only then calls getScale with a fixed long. getScale and isEnabled
 * ignore their arguments and return constants, so the call order has no visible effect.
 */
package junk4.filler.primary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ScaleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_bffbw1_qqouo78_activity_jijpa5);
        long interval = 8963010563711124551L;
        getScale(interval);
    }

    public static boolean isEnabled(boolean endWindow, int speedInfo){
        return true;
    }

    public static double getScale(long offset){
        return 0.6229728225150952;
    }
}
