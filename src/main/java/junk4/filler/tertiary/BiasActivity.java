/*
 * onCreate builds a fixed string, double and long, passes them to getBias, and then inflates its
 * layout. getBias returns one float whatever it receives, including a null string.
 */
package junk4.filler.tertiary;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class BiasActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double delta = 0.6982270745896779;
        long period = -216620972449264279L;
        String prefix = "wnmgnv";

        getBias(prefix, delta, period);
        setContentView(R.layout.junk4_egd2_kpilwerv46_activity_umqmlqff6);
    }

    public static float getBias(String output, double size, long block){
        return 0.8688848f;
    }
}
