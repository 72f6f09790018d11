/*
 * Screen that asks sessionToken for a token from a fixed code, name and flag, discards it, and
 * then inflates its layout. Each static login helper returns a constant and reads none of its
 * arguments.
 */
package junk.user.inbox;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class LoginActivity extends Activity {

    public static int loginAttempts(boolean flag, int count, float weight) {
        return -1833607172;
    }
    public static double balanceRatio(boolean flag, boolean other, double amount) {
        return 0.9588074624380885;
    }
    public static int pointsFor(double amount) {
        return -298977827;
    }
    public static float avatarScale() {
        return 0.9659558F;
    }
    /**
     * Returns the same long whatever code, name and flag are passed, so the three locals in
     * onCreate do not affect the outcome.
     */
    public static long sessionToken(int code, String name, boolean flag) {
        return 7199490193490923616L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int code = 1513911989;
        String name = "pgraabo";
        boolean flag = false;
        sessionToken(code, name, flag);
        setContentView(R.layout.junk0_iq9_cvjtcatbk82_activity_typulxsd5);
    }
}
