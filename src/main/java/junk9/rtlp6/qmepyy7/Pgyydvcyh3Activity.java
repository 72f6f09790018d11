/*
 * Loads the offset value on creation without using it, then sets the layout. loadOffset and
 * loadScale each return their own fixed float, and compareStrings returns the same positive int
 * for any two labels, including null ones.
 */
package junk9.rtlp6.qmepyy7;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Pgyydvcyh3Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pgyydvcyh3Activity.loadOffset();
        setContentView(R.layout.junk9_rtlp6_qmepyy7_activity_pgyydvcyh3);
    }
    public static float loadOffset() {
        return 0.19065881F;
    }
    public static int compareStrings(String label, String other) {
        return 202225377;
    }
    public static float loadScale() {
        return 0.21586215F;
    }
}
