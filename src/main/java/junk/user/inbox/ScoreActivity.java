/*
 * Screen that combines two fixed scores through combineScore, drops the constant it returns, and
 * then inflates its layout.
 */
package junk.user.inbox;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class ScoreActivity extends Activity {

    /**
     * Ignores a and b, so the pair 0.118 and 0.217 gives the same result as any other pair.
     */
    public static float combineScore(float a, float b) {
        return 0.9729743F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float a = 0.11810458F;
        float b = 0.21670204F;
        combineScore(a, b);
        setContentView(R.layout.junk0_iq9_cvjtcatbk82_activity_crqdm3);
    }
}
