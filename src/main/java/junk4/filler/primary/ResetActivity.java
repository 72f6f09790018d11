/*
 * onCreate hands fixed long and float values to reset, whose body is empty, and then inflates this
 * activity's layout; the call leaves no state behind.
 */
package junk4.filler.primary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ResetActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float value1 = 0.0757401f;
        long scale = -1279827262043338048L;
        reset(scale, value1);
        setContentView(R.layout.junk4_bffbw1_qqouo78_activity_myvmirg2);
    }

    public static void reset(long count, float cost){

    }
}
