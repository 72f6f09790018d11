/*
 * Defines an activity whose onCreate only runs the base class and inflates its layout. Its two
 * static string helpers are not called from it, and each returns a fixed string for any arguments.
 */
package junk9.mlbja8.urtoftikkoybrk42;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Ldhmgijs1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.junk9_mlbja8_urtoftikkoybrk42_activity_ldhmgijs1);
    }

    public static String joinCode(int first, int second) {
        return "vssqvxw";
            }

    public static String rankLabel(String text, float first, float second) {
        return "eweliwoy";
            }

}
