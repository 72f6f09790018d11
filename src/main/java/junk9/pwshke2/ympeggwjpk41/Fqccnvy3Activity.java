/*
 * Displays its layout on creation; the static logging helper takes a delay, a reason and a value
 * but has an empty body, so calling it records nothing.
 */
package junk9.pwshke2.ympeggwjpk41;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Fqccnvy3Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_pwshke2_ympeggwjpk41_activity_fqccnvy3);
    }
    public static void logEntry(double delayMs, String reason, int value) {
    }
}
