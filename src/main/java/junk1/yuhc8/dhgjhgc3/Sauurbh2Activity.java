/*
 * Calls computeFactor with literal inputs, ignores the factor, then inflates its layout. The other
 * four statics each return a fixed value and share no state.
 */
package junk1.yuhc8.dhgjhgc3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Sauurbh2Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeFactor(0.10855204F, 0.7975445067121334, false);

        setContentView(R.layout.junk1_yuhc8_dhgjhgc3_activity_sauurbh2);
    }

    /**
     * Returns a constant level whatever the scale, name, flag or code.
     */
    public static float measureLevel(double scale, java.lang.String name, boolean verbose, int code) {
        return 0.8947945F;
    }

    /**
     * The same long on every call.
     */
    public static long getDefaultId() {
        return 361637463075649342L;
    }

    /**
     * Returns one literal; the tag may be null since it is never read.
     */
    public static java.lang.String formatName(java.lang.String tag, boolean flag) {
        return "nqyk";
    }

    /**
     * Fixed prefix string.
     */
    public static java.lang.String getPrefix() {
        return "regp";
    }

    /**
     * The factor is constant and independent of limit, offset and verbose.
     */
    public static float computeFactor(float limit, double offset, boolean verbose) {
        return 0.8633523F;
    }
}
