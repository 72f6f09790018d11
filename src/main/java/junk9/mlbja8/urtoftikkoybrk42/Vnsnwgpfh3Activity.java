/*
 * Defines an activity that runs the base onCreate, calls a retry-count helper that returns a fixed
 * negative int for any inputs, discards that value, and inflates its layout.
 */
package junk9.mlbja8.urtoftikkoybrk42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Vnsnwgpfh3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countRetries(true,-8337428309037312671L,"xmlinlr",0.24808044010363872);
       setContentView(R.layout.junk9_mlbja8_urtoftikkoybrk42_activity_vnsnwgpfh3);
    }

    public static int countRetries(boolean flag, long value, String text, double amount) {
        return -1838663456;
            }

}
