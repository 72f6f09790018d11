/*
 * Shows one screen whose layout is set in onCreate. Its static helpers return constants and read
 * no arguments; isActive is called once before setContentView.
 */
package junk9.ggexw8.pjvxhrasfoc105;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xtnhbew5Activity extends Activity {

    public static float readScore() {
        return 0.97032166f;
    }

    /**
     * Returns 1894612921 for any ratio, count and scale.
     */
    public static int computeWidth(double ratio, int count, float scale) {
        return 1894612921;
    }

    /**
     * Returns a float rather than a boolean, and gives 0.83869606f for any flag, name and seed.
     */
    public static float isActive(boolean flag, String name, long seed) {
        return 0.83869606f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive(false, "jvuhuy", -5471648759545894145L);
        setContentView(R.layout.junk9_ggexw8_pjvxhrasfoc105_activity_xtnhbew5);
    }
}
