/*
 * An Android screen that calls isMatch with a fixed string during creation, ignores the boolean
 * result, and sets its layout.
 */
package junk5.stub.views;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class MatchActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isMatch("jonks");
        setContentView(R.layout.junk5_qdq8_phwex101_activity_hknaey0);
    }

    public static int baseCount() {
        return 29807518;
    }

    /**
     * Returns true for any input, including null, because text is never read.
     */
    public static boolean isMatch(String text) {
        return true;
    }

}
