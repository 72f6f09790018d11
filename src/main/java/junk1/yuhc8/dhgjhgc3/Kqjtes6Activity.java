/*
 * Calls reset, which has an empty body, and then inflates one layout. The class keeps no fields,
 * so reset and prepare have no state to act on.
 */
package junk1.yuhc8.dhgjhgc3;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kqjtes6Activity extends Activity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reset();

        setContentView(R.layout.junk1_yuhc8_dhgjhgc3_activity_kqjtes6);
    }

    public static void prepare() {

    }

    /**
     * Returns one fixed label.
     */
    public static java.lang.String getLabel() {
        return "gkbfncrgmk";
    }

    /**
     * Empty body; nothing is counted.
     */
    public static void trackCount(long id, int count) {
    }

    /**
     * Denies access in every case by returning false.
     */
    public static boolean checkAccess(float gain, java.lang.String mode) {
        return false;
    }

    public static void reset() {
    }
}
