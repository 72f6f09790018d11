/*
 * Screen that only inflates its layout on creation; rankScore returns a constant and logRanking
 * has an empty body, and onCreate calls neither.
 */
package junk.user.inbox;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class RankingActivity extends Activity {

    public static float rankScore(double value) {
        return 0.82455695F;
    }
    public static void logRanking(String label, boolean flag, double weight, float scale) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_iq9_cvjtcatbk82_activity_oapgul2);
    }
}
