/*
 * Displays one layout after onCreate passes fixed local values to getOffset. getOffset returns the
 * same double for any arguments, so the screen never depends on these values.
 */
package junk4.filler.primary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class OffsetActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long initNum = 7705289701068886983L;
        long categoryIndex = 7605480203879080139L;
        boolean bool = false;
        getOffset(bool, initNum, categoryIndex);
        setContentView(R.layout.junk4_bffbw1_qqouo78_activity_tcbgnusg3);
    }

    public static double getOffset(boolean groupItem, long count, long info){
        return 0.5211610648090828;
    }
}
