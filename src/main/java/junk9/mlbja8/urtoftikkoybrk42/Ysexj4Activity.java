/*
 * Defines an activity that runs the base onCreate, calls an empty countdown method so that no
 * timer starts, and then inflates its layout.
 */
package junk9.mlbja8.urtoftikkoybrk42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Ysexj4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startCountdown(148451457);
       setContentView(R.layout.junk9_mlbja8_urtoftikkoybrk42_activity_ysexj4);
    }

    public static void startCountdown(int count) {
            }

}
