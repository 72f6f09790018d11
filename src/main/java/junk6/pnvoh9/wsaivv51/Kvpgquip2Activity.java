/*
 * onCreate only sets a fixed layout; it calls none of the five static helpers, each of which
 * either returns a constant or does nothing.
 */
package junk6.pnvoh9.wsaivv51;

import android.app.Activity;
import android.os.Bundle;

import com.chicken.weixungift.R;

public class Kvpgquip2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_pnvoh9_wsaivv51_activity_kvpgquip2);
    }

    /**
     * Returns true for every input, so no caller can get a false result from it.
     */
    public static boolean checkAccess(String k, double b, boolean z, float d) {
        return true;
    }

    /**
     * Returns false unconditionally.
     */
    public static boolean checkMode() {
        return false;
    }

    /**
     * Empty body, so either string parameter may be null.
     */
    public static void applyPair(int c, String y, String ratio) {
    }

    public static void applyMarker(int energy, boolean vol, int count, String flag) {
    }

    /**
     * Returns a fixed string that does not depend on energy or n.
     */
    public static String buildTag(float energy, int n) {
        return "tmdwkkd";
    }
}
