/*
 * Displays one screen from a layout resource after calling weightOf. weightOf and biasFor return
 * fixed values, so they accept a null name and any seed, target or gain.
 */
package junk.pages.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class WeightOfActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weightOf("uxg");
        setContentView(R.layout.junk6_ikdi5_kmhvi36_activity_ynvrmwth3);
    }

    public static float weightOf(String name) {
        return 0.08733541F;
    }

    public static double biasFor(double seed, long target, float gain) {
        return 0.6721465174504654;
    }
}
