/*
 * Calls one static helper with fixed arguments, then shows a fixed layout; no state is shared, and
 * each helper returns a literal whatever its input.
 */
package junk8.ntfuyl3.mtofbjfghq73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Etnixdbpp2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean computeCodePara1 = true;
        int computeCodePara2 = 1213273684;
        String computeCodePara3 = "cppmesb", computeCodePara4 = "rlnvv";
        // The result is discarded, and computeCode reads none of its arguments, so these values
        // have no effect.
        computeCode(computeCodePara1, computeCodePara2, computeCodePara3, computeCodePara4);
        setContentView(R.layout.junk8_ntfuyl3_mtofbjfghq73_activity_etnixdbpp2);
    }

    public static boolean isReady(boolean flag, float value, long stamp) {
        return false;
    }

    public static int computeCode(boolean flag, int code, String first, String second){
        return 1928699846;
    }

}
