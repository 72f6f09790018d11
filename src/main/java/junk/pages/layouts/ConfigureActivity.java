/*
 * Displays one screen from a layout resource. onCreate first calls configure, whose empty body
 * reads no argument and changes no state.
 */
package junk.pages.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ConfigureActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure(-2723633890419737026L, -1728050587);
        setContentView(R.layout.junk6_giepm3_cffmdkmewxeb2_activity_abrik3);
    }

    public static void configure(long delta, int step) {
    }
}
