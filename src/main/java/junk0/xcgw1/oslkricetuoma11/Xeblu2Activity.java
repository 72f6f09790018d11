/*
 * Reads a constant caption, discards it, and then sets the layout when the activity is created;
 * the only other helper accepts four arguments and does nothing.
 */
package junk0.xcgw1.oslkricetuoma11;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Xeblu2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readCaption();
        setContentView(R.layout.junk0_xcgw1_oslkricetuoma11_activity_xeblu2);
    }

    public static String readCaption() {
        return "fhcdoudcnm";
    }

    /**
     * Takes two doubles, a count and a text, but the empty body leaves all of them unused.
     */
    public static void acceptNote(double first, int count, double second, String text) {}
}
