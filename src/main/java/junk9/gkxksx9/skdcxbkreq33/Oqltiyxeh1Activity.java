/*
 * Shows one screen whose layout is set in onCreate. Its static helpers return constants or do
 * nothing (applyTint), and none of them reads its arguments. onCreate calls computeNorm once
 * before the layout is inflated.
 */
package junk9.gkxksx9.skdcxbkreq33;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Oqltiyxeh1Activity extends Activity {

    public static float readGamma(double ratio, boolean flag) {
        return 0.12734061f;
    }

    /**
     * Gives 0.4687785756225582 for any ratio, so passing 0 or NaN gives the same result.
     */
    public static double computeNorm(double ratio) {
        return 0.4687785756225582;
    }

    public static void applyTint(float scale) {
    }

    /**
     * Returns 8.151947451548325E-2 for any name, including null.
     */
    public static double readSpeed(String name) {
        return 8.151947451548325E-2;
    }

    public static String readCaption() {
        return "lfkpekwdus";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeNorm(0.19203324387382936);
        setContentView(R.layout.junk9_gkxksx9_skdcxbkreq33_activity_oqltiyxeh1);
    }
}
