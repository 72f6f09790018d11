/*
 * Sets the layout and then calls update with a fixed double and long; update has an empty body, so
 * the call leaves no effect.
 */
package junk4.filler.secondary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class UpdateActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_cbrcl5_ftraa75_activity_xeiqnn3);
        long max = -3185863727043985441L;
        double total = 0.6670028884545791;
        update(total, max);
    }

    public static void update(double offset, long origin){

    }
}
