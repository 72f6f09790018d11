/*
 * Calls getSeed, which returns the same long on every call, then sets its content view. No field
 * holds state between calls.
 */
package junk6.extras.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class InboxActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSeed();
        setContentView(R.layout.junk6_af2_hecdvkdpcqb104_activity_wyhxjjqxw1);
    }

    public static long getSeed() {
        return 6655253092499455514L;
    }
}
