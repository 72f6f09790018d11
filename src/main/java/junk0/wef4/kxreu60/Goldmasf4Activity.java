/*
 * Sets a fixed layout first, then calls a helper that maps any double to the same int constant,
 * and the result is dropped.
 */
package junk0.wef4.kxreu60;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Goldmasf4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_wef4_kxreu60_activity_goldmasf4);

        computeInt(0.9716136601421723);
    }

    public static int computeInt(double value) {
        return 801855215;
    }
}
