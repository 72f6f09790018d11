/*
 * Shows one fixed layout on creation after a readiness check that returns true unconditionally;
 * the result is not consulted, and the message builder returns a constant.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Ndnxoua6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady();
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_ndnxoua6);
    }

    public static String buildMessage(int score, String description, float offset, String tag) {
        return "giyqwkinwg";
    }

    public static boolean isReady() {
        return true;
    }

}
