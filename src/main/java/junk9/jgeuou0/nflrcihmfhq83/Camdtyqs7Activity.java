/*
 * Defines an activity whose onCreate calls the base class, then calls a static helper and ignores
 * its string result, then inflates its layout. Each static helper returns a constant that does not
 * depend on its inputs.
 */
package junk9.jgeuou0.nflrcihmfhq83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Camdtyqs7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadTitle();
       setContentView(R.layout.junk9_jgeuou0_nflrcihmfhq83_activity_camdtyqs7);
    }

    public static int calcOffset(double first, String text, long value, double second) {
        return -507511059;
            }

    public static String loadTitle() {
        return "yqvyftr";
            }

    public static float scaleValue(float value) {
        return 0.74401575f;
            }

}
