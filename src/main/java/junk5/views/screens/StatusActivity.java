/*
 * Calls showStatus, whose body is empty, before inflating its layout. The remaining static helpers
 * read no fields and each return a fixed value.
 */
package junk5.views.screens;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class StatusActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStatus(-16167868);
        setContentView(R.layout.junk5_viv6_ceixpebcsxb22_activity_hhpodeqi1);
    }

    /**
     * Never reads prefix, so null is accepted and every call returns the same string.
     */
    public static String buildLabel(String prefix, double offset) {
        return "rernwmwk";
    }

    /**
     * Yields false for every int, whether zero or negative.
     */
    public static boolean isReady(int bool) {
        return false;
    }

    /**
     * Yields true for any value, key or delta, and a null key does not throw.
     */
    public static boolean checkEntry(double value, String key, int delta) {
        return true;
    }

    public static void showStatus(int saturation) {
        // Intentionally empty
    }

    public static long readTimestamp(boolean invertMask, float acl) {
        return 5077991430517446360L;
    }
}
