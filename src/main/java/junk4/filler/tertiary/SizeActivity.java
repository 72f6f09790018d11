/*
 * onCreate passes a fixed long and double to getSize and then sets its layout; getSize returns the
 * same long for every pair of inputs.
 */
package junk4.filler.tertiary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class SizeActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long limit = -2361380056414592219L;
        double node = 0.37151754301549056;
        getSize(limit, node);
        setContentView(R.layout.junk4_egd2_kpilwerv46_activity_ajxue7);
    }

    public static long getSize(long info, double location){
        return -2546566717745552830L;
    }
}
