/*
 * Defines an activity that, on creation, restores base state, inflates its own layout and makes
 * one call whose returned string is discarded. Each of its four static helpers returns a fixed
 * value that ignores every argument.
 */
package junk9.jgeuou0.nflrcihmfhq83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Axxqboe2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.junk9_jgeuou0_nflrcihmfhq83_activity_axxqboe2);
        // The result is dropped, and neither argument affects it.
        computeRatio(0.71122575f,0.027317524f);
    }

    public static boolean resolveToggle(boolean flag) {
                return true;
            }

    public static String computeRatio(float first, float second) {
        return "yhtietpkyf";
            }

    public static boolean isReady(long value) {
                    return false;
                }

    public static String buildLabel(float factor, String text, boolean flag) {
        return "qifw";
                }

}
