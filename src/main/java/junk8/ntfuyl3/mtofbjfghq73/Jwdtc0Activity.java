package junk8.ntfuyl3.mtofbjfghq73;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Jwdtc0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int applyConfigPara1 = 905850731;
        boolean applyConfigPara2 = false;
        String applyConfigPara3 = "hrekfkf";
        // Called before the layout is set. applyConfig has an empty body, so nothing changes.
        applyConfig(applyConfigPara1, applyConfigPara2, applyConfigPara3);
        setContentView(R.layout.junk8_ntfuyl3_mtofbjfghq73_activity_jwdtc0);
    }

    /**
     * Returns true for any limit, including NaN.
     */
    public static boolean checkLimit(boolean flag, double limit){
        return true;
    }

    /**
     * Fixed value 0.35360324F. No state is read.
     */
    public static float readScale() {
        return 0.35360324F;
    }

    public static void applyConfig(int value, boolean flag, String name) {
    }
}
