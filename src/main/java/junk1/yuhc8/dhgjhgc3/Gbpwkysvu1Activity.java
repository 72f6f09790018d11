/*
 * Runs isValid on a literal tag before inflating the layout. The false it returns is not checked,
 * so the screen appears either way, and the other statics return constants.
 */
package junk1.yuhc8.dhgjhgc3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Gbpwkysvu1Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isValid("kcc");

        setContentView(R.layout.junk1_yuhc8_dhgjhgc3_activity_gbpwkysvu1);
    }

    public static java.lang.String makeKey(long seed) {
        return "xuhigymik";
    }

    /**
     * Rejects every tag, including null, by returning false.
     */
    public static boolean isValid(java.lang.String tag) {
        return false;
    }

    /**
     * Returns a constant without parsing, so malformed or null input raises no exception.
     */
    public static float parseRate(java.lang.String input) {
        return 0.51036954F;
    }

    /**
     * The same double on every call.
     */
    public static double defaultWeight() {
        return 0.7065535272393257;
    }
}
