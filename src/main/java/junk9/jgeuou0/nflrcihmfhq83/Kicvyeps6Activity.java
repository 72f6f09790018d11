/*
 * Defines an activity that runs the base onCreate, passes a string to a parser that returns a
 * fixed double for any text, ignores the result, and inflates its layout.
 */
package junk9.jgeuou0.nflrcihmfhq83;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

@SuppressWarnings("ALL")
public class Kicvyeps6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseRate("wnfflqsrf");
       setContentView(R.layout.junk9_jgeuou0_nflrcihmfhq83_activity_kicvyeps6);
    }

    public static double parseRate(String text) {
        return 0.10324784328599212;
            }

}
