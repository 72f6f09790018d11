/*
 * Calls calculateScore with literal arguments, discards the score, then sets the content view to
 * one layout.
 */
package junk1.yuhc8.dhgjhgc3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Amyimyfeq5Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculateScore(0.5428952F, "pbss", true, "ypir");

        setContentView(R.layout.junk1_yuhc8_dhgjhgc3_activity_amyimyfeq5);
    }

    /**
     * The score never depends on its inputs, so every call yields the same float.
     */
    public static float calculateScore(float ratio, java.lang.String tag, boolean enabled, java.lang.String mode) {
        return 0.09208745F;
    }
}
