/*
 * onCreate only sets the layout and calls no helper. logEntry has an empty body, and getName
 * returns one fixed string.
 */
package junk6.extras.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class NameActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_af2_hecdvkdpcqb104_activity_xtfbuttux0);
    }

    /**
     * Null listing or base is accepted, because neither is read.
     */
    public static void logEntry(String listing, long offscreen, String base) {
    }

    public static String getName() {
        return "kogocqll";
    }
}
