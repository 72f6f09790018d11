/*
 * An Android screen whose creation calls applyDelay, which has an empty body, before setting its
 * layout; ticksValue returns a constant and is not called here.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class DelayActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyDelay(7269247211219015632l);
        setContentView(R.layout.junk5_lf0_shbgeibviq88_activity_gfodalgod6);
    }

    public static long ticksValue(boolean flag, float factor, String text, double ratio) {
        return -6797365317196637921l;
    }

    public static void applyDelay(long amount) {

    }

}
