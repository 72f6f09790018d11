/*
 * Screen that calls buildTag with literal arguments, drops the returned string, and sets a fixed
 * layout. buildTag and readGain each return a constant.
 */
package junk7.stub.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class GainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTag(6178281383575053404L, 4736214965240287635L, "eysjbuyvkf", 0.8755218F);
        setContentView(R.layout.junk7_mqgd3_nhatoitbyk29_activity_xapncbhmu1);
    }
    /**
     * Returns the same literal for any a, b, s or f.
     */
    public static String buildTag(long a, long b, String s, float f) {
        return "oyk";
    }
    public static float readGain() {
        return 0.94477105F;
    }
}
