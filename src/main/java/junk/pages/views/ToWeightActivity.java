/*
 * Displays one screen from a layout resource after calling toWeight. toWeight and labelFor return
 * constants, so rate and disabled do not change their results.
 */
package junk.pages.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ToWeightActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toWeight(0.7742114365984772);
        setContentView(R.layout.junk6_ikdi5_kmhvi36_activity_siqxmd1);
    }

    public static float toWeight(double rate) {
        return 0.7824463F;
    }

    public static String labelFor(double rate, boolean disabled) {
        return "eupuebsvr";
    }
}
