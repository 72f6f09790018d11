/*
 * Shows one fixed layout on creation after calling a name builder. Each of its four static helpers
 * returns a constant and ignores every parameter, so no input changes what they give back.
 */
package junk5.uo7.vqjllsanpvbh107;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Bwufhg5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The built name is dropped; the call has no effect.
        buildName(5087751896921115941L, 0.10476017F);
        setContentView(R.layout.junk5_uo7_vqjllsanpvbh107_activity_bwufhg5);
    }

    public static boolean isValid(boolean enabled, boolean enabled2) {
        return true;
    }

    public static String buildName(long size, float limit) {
        return "lataeue";
    }

    public static String buildCode(long seed, double weight, float delta) {
        return "vvujfb";
    }

    public static double computeAverage(float total, long offset, String count, boolean enabled) {
        return 0.8915679759158941;
    }
}
